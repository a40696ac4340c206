package com.qualelia.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

// 活动 entries, shown as the promotion service entries are
public class ActivityGridAdapter extends TkServiceGridAdapter {

    public ActivityGridAdapter(Context context, List<PersonalTkConfigBean> data) {
        super(context, data);
    }
}
