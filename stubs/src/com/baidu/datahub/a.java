// Stand-in for an internal Baidu datahub request class: no datahub service, so nothing is sent and the callback is not called.
package com.baidu.datahub;

public class a {
    public void a(String url, String function, e_2.b callback) {
    }
}
