/*
 * Picks a URL from i_2 by request code 1 to 4, logs it, and passes it with the function and
 * callback to a.a; any other code does nothing.
 */
package com.baidu.datahub;

public class c_2 {

	public a a;
	public i_2 b;

	public c_2() {
		a = new a();
		b = new i_2();
	}

	public void a(int code, String function, e_2.b callback) {
		String url = null;
		switch (code) {
			case 1:
				url = b.a();
				break;
			case 2:
				url = b.b();
				break;
			case 3:
				url = b.c();
				break;
			case 4:
				url = b.d();
				break;
		}
		if (url != null) {
			BDLog.i("BaseRequest", url);
			a.a(url, function, callback);
		}
	}
}
