/*
 * Replacement of the outside HTTP library com.kding.gc.httprequesttest, which can't be had here:
 * only the members that the app calls. The callback of a request.
 */
package com.kding.gc.httprequesttest;

public interface RequestInte {
	void textLoaded(String text, int requestCode);

	void textfail(int requestCode, Exception error);
}
