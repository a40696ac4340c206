/*
 * Groups the personal tab's view contract. IView extends MvpView with one show method for each
 * section of the tab: user and earnings headers, entry grids, banners and an update prompt. Each
 * method takes that section's model.
 */
package com.qualelia.shoppingguide.page.index.personal.contract;

import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.mvp.MvpView;
import com.qualelia.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;
import java.util.List;

public interface IndexPersonalContract {

    interface IView extends MvpView {
        void showTopUser(ProxyMineTopUserModel proxyMineTopUserModel);

        void showEarnings(ProxyMineEarningsModel proxyMineEarningsModel);

        void showHotProxy(ArrayList<PersonalTkConfigBean> pageData);

        void showTkServiceList(List<PersonalTkConfigBean> tkServiceBeans);

        void showActivityList(List<PersonalTkConfigBean> activityBeans);

        /**
         * Tools arrive as PersonalToolsBean, the type ToolsGridAdapter binds; the hot proxy,
         * service and activity lists all use PersonalTkConfigBean.
         */
        void showToolsList(ArrayList<PersonalToolsBean> toolsBeans);

        void showTopBanner(ResponseSearchBanner searchBanner);

        void showProxyBanner(ResponseSearchBanner searchBanner);

        void showUpdateDialog(Update_Info_Bean infoBean);
    }
}
