/*
 * Holds the key under which a page's argument bean is passed.
 */
package com.dtk.lib_base;

// 页面参数名
public class BundleKeys {

    public static final String KEY_BEAN = "key_bean";
}
