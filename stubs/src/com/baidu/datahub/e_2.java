// Stand-in for an internal Baidu datahub class: holds the request callback type.
package com.baidu.datahub;

public class e_2 {
    public interface b {
    }
}
