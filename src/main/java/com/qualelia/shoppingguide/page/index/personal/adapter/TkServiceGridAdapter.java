/*
 * Binds each promotion config entry's name and icon into the shared grid cell; ActivityGridAdapter
 * inherits both.
 */
package com.qualelia.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

// 推广服务 entries
public class TkServiceGridAdapter extends GridAdapter<PersonalTkConfigBean> {

    public TkServiceGridAdapter(Context context, List<PersonalTkConfigBean> data) {
        super(context, data);
    }

    @Override
    protected String nameOf(PersonalTkConfigBean item) {
        return item.getName();
    }

    @Override
    protected String iconOf(PersonalTkConfigBean item) {
        return item.getIcon();
    }
}
