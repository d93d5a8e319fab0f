/*
 * Shows a grid of titles, one per entry of the list passed in through setData, and on tap opens
 * SecondDuplicateActivity with the tapped title and that entry's item list. setData must run
 * before onCreateView, because initData iterates data and a null list there throws
 * NullPointerException. Grid positions match data indexes because titles are added in data order.
 */
package com.cyviren.perfecttools.zhslm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.activity.SecondDuplicateActivity;
import com.cyviren.perfecttools.zhslm.adapter.ChuangguanAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.bean.ChuangguanBean;

import java.util.ArrayList;
import java.util.List;

public class ChuangguanFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private GridView gridView;

    /**
     * Supplied by setData; each entry gives one grid title and the item list sent when that cell
     * is tapped.
     */
    private List<ChuangguanBean.Items> data;
    private List<String> list;

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duplicate, container, false);
        initView(view);

        // The list outlives the view, so it is cleared before refilling; otherwise titles would
        // repeat, e.g. three entries would become six cells on the second view.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        initData();
        gridView.setAdapter(new ChuangguanAdapter(getActivity(), list));
        gridView.setOnItemClickListener(this);
        return view;
    }

    private void initData() {
        for (ChuangguanBean.Items item : data) {
            list.add(item.items);
        }
    }

    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.gv_course_list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both lists, which stay aligned because initData copies titles in
        // data order.
        moveToSecondDuplicateActivity(list.get(position), data.get(position).list);
    }


    private void moveToSecondDuplicateActivity(String title, List<ChuangguanBean.Item> items) {
        Intent intent = new Intent(mActivity, SecondDuplicateActivity.class);
        Bundle bundle = new Bundle();

        // raw list: the item list is passed as the single element
        ArrayList itemLists = new ArrayList<>();
        itemLists.add(items);

        // The receiver reads key "data" as a one-element list whose only element is the item list;
        // the title travels as a separate extra.
        bundle.putParcelableArrayList("data", itemLists);
        intent.putExtra("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void setData(List<ChuangguanBean.Items> data) {
        this.data = data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists are dropped here, so setData must be called again before this instance builds
        // another view.
        list = null;
        data = null;
    }
}
