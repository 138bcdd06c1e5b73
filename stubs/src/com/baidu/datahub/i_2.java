// Stand-in for an internal Baidu datahub class: the request URLs; none are configured.
package com.baidu.datahub;

public class i_2 {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }
}
