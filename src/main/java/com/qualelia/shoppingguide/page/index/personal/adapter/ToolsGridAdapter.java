/*
 * Binds tool entries by name only into the shared grid cell.
 */
package com.qualelia.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalToolsBean;

import java.util.List;

// 常用工具 entries
public class ToolsGridAdapter extends GridAdapter<PersonalToolsBean> {

    public ToolsGridAdapter(Context context, List<PersonalToolsBean> data) {
        super(context, data);
    }

    @Override
    protected String nameOf(PersonalToolsBean item) {
        return item.getName();
    }

    @Override
    protected String iconOf(PersonalToolsBean item) {
        // No icon: every tool cell passes null to the picture loader.
        return null;
    }
}
