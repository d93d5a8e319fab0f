/*
 * Replacement of the outside HTTP library com.kding.gc.httprequesttest, which can't be had here:
 * only the members that the app calls. A request's URL and its form fields.
 */
package com.kding.gc.httprequesttest;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class HttpRequestParames {
	private String url;
	private List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<NameValuePair> getNameValuePairs() {
		return nameValuePairs;
	}

	public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}
}
