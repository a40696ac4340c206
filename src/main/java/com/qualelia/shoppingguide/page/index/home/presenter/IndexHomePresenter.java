/*
 * Fills the home page from server data in two forms, each turning every entry into a pager page
 * and a tab in list order: the column pager (loadHomeData, then showColumns, then showPages) and
 * the older goods-category pager (loadData, then initTabs). The popup grid is built from the same
 * names, so grid position i matches page i. One home config request is cached and shared by the
 * search hint and the strategy entry. The header follows the user session, and the open tab's
 * column id goes to HomeTabStore while the page is visible. Most methods dereference the host
 * activity, so they need it attached.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.cache.home.HomeTabStore;
import com.qualelia.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.qualelia.shoppingguide.page.index.home.HomePickNewFragment;
import com.qualelia.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.qualelia.shoppingguide.page.index.home.IndexHomeFragment;
import com.qualelia.shoppingguide.page.index.home.IndexHomeView;
import com.qualelia.shoppingguide.model.db.Today_Classify;
import com.qualelia.shoppingguide.page.index.home.bean.HomeColumn;
import com.qualelia.shoppingguide.page.index.home.bean.HomeConfig;
import com.qualelia.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.page.search.SearchActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 首页: the home columns as pages and tabs, the column grid, the header's sign-in and message state
public class IndexHomePresenter {

    /**
     * Passed to each pick and category page as its source label.
     */
    private static final String FROM_STAT = "首页";

    private final IndexHomeView view;
    /**
     * Holds the subscription of each request started here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The columns now shown, in pager order; kept so that a repeat answer with the same ids can be
     * skipped.
     */
    private final List<HomeColumn> columns = new ArrayList<>();
    /**
     * One page per entry of columns, at the same index.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until first asked for, then the cached config request.
     */
    private Observable<BaseResult<HomeConfig>> homeConfig;

    // The older home page's goods categories, as last loaded
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /**
     * One category page per entry of todayClassifyList, at the same index.
     */
    private final List<BaseFragment> classifyFragments = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Hands the request to BasePresenter.requestWhile with a check that the host activity is still
     * there, and keeps the returned disposable; onData takes the T carried inside the BaseResult.
     */
    private <T> void request(Observable<BaseResult<T>> request, Consumer<T> onData) {
        disposables.add(BasePresenter.requestWhile(() -> view.getHostActivity() != null, request, onData));
    }

    private HashMap<String, String> params() {
        // Makes a fresh map on each call, from RequestParamsUtil's common parameters for the app
        // context.
        return new HashMap<>(RequestParamsUtil.buildParams(new HashMap<>(), view.getHostActivity().getApplicationContext()));
    }

    // The columns become the pager's pages (the pick page, category pages, web columns) and the tabs
    public void loadHomeData() {
        request(ApiHelper.INSTANCE.getHomeColumns(params()), this::showColumns);
    }

    private void showColumns(List<HomeColumn> data) {
        // The same ids in the same order mean no rebuild, even if names, types or URLs changed.
        // For example, shown [3,8,12] and answer [3,8,12] return here, while answer [3,12,8]
        // rebuilds.
        if (sameColumns(data)) {
            return;
        }
        columns.clear();
        columns.addAll(data);
        // Pages are rebuilt from scratch, so page i always belongs to column i.
        fragments.clear();
        for (int i = 0; i < columns.size(); i++) {
            HomeColumn column = columns.get(i);
            // "pick" and "web" are matched exactly; any other type, null included, falls to a
            // category page. The pick page gets the id as text, the category page as it is.
            if ("pick".equals(column.getType())) {
                fragments.add(HomePickNewFragment.newInstance(column.getName(), String.valueOf(column.getId()), i, FROM_STAT));
            } else if ("web".equals(column.getType())) {
                fragments.add(HomeWebColumnFragment.newInstance(column.getName(), column.getUrl(), i));
            } else {
                fragments.add(HomeCategoryNewFragment.newInstance(column.getName(), column.getId(), i, FROM_STAT));
            }
        }
        // Pages are set first so that onPageVisible reads the pager's current item against the new
        // columns; only then is the view told home is ready.
        showPages(columnNames(), fragments);
        onPageVisible();
        view.onHomeReady();
    }

    private boolean sameColumns(List<HomeColumn> data) {
        // Checking sizes first keeps the index loop within both lists.
        if (data.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() != columns.get(i).getId()) {
                return false;
            }
        }
        return true;
    }

    // The column grid of the popup: the same columns in the same order
    public void loadCategoryGrid() {
        // Built from the columns as they stand now, so the grid is empty if this is called before
        // the first answer.
        showGrid(columnNames());
    }

    public BaseFragment getFragment(int position) {
        // Indexes the column pages only; a position outside them throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    // The home config, asked for once and shared by the search box and the strategy entry
    private Observable<BaseResult<HomeConfig>> homeConfig() {
        if (homeConfig == null) {
            // cache() subscribes upstream once, on the first subscriber, and replays that result
            // to later ones, so both callers share one request.
            homeConfig = ApiHelper.INSTANCE.getHomeConfig(params()).cache();
        }
        return homeConfig;
    }

    // The search box's suggestion
    public void loadCollectData() {
        // The hint text is set when the config arrives.
        request(homeConfig(), config -> view.getSearchRecommendText().setText(config.getSearch_hint()));
    }

    // The strategy (college) entry shows when it is open; a tap opens the course page
    public void loadUserCollegeInfo() {
        // The click listener is attached at once, before the config decides whether the entry is
        // visible.
        view.getStrategyBtn().setOnClickListener(v -> view.getHostActivity().startActivity(NewCourseActivity.newIntent(view.getHostActivity())));
        // A college_open of 1 shows the entry; any other value hides it.
        request(homeConfig(),
                config -> view.getStrategyBase().setVisibility(config.getCollege_open() == 1 ? View.VISIBLE : View.GONE));
    }

    private void start(Intent loggedIn) {
        Activity activity = view.getHostActivity();
        // When signed out, the login page opens instead and the given intent is dropped.
        activity.startActivity(UserSession.getInstance().isLogin(activity) ? loggedIn : LoginActivity.newIntent(activity));
    }

    public void toSearch() {
        // Searching therefore needs a signed-in user.
        start(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    public void openUrl(String url) {
        // Opens any address in the in-app web page, with no sign-in check.
        view.getHostActivity().startActivity(WebViewNativeActivity.newIntent(view.getHostActivity(), url));
    }

    // The message dot shows while a signed-in user has unread messages
    public void refreshMessage() {
        // Hidden first, so a signed-out user, a failed request or an answer still on the way
        // leaves no dot.
        view.getMsgPoint().setVisibility(View.GONE);
        if (UserSession.getInstance().isLogin(view.getHostActivity())) {
            // A count of 0 or less hides the dot; for example, 3 shows it.
            request(ApiHelper.INSTANCE.getUnreadMessageCount(params()),
                    count -> view.getMsgPoint().setVisibility(count > 0 ? View.VISIBLE : View.GONE));
        }
    }

    // Signed in, the header shows the sign-in animation; signed out, the sign-in reminder
    public void refreshUserState() {
        boolean login = UserSession.getInstance().isLogin(view.getHostActivity());
        // The two header parts are opposites: exactly one of them is visible.
        view.getLinearSignBase().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(login ? View.GONE : View.VISIBLE);
        // The message dot is refreshed along with the sign-in state.
        refreshMessage();
    }

    // The pick page's pull shows its own loading; the home shows none to end, and its requests go on
    public void cancelLoading() {
    }

    public void onPageVisible() {
        int current = view.getViewPager().getCurrentItem();
        // A current item past the end of the column list, as when none are loaded yet, records
        // "-1". For example, columns [3,8,12] with item 1 record "8".
        HomeTabStore.setCurrentTab(current < columns.size() ? String.valueOf(columns.get(current).getId()) : "-1");
    }

    public void onPageInvisible() {
        // Records "-1", the same value used when there is no column.
        HomeTabStore.setCurrentTab("-1");
    }

    // ---- the older home page (IndexHomeFragment) ----

    // A page per goods category over the pager, with the tabs
    public void initTabs() {
        // Names come from the static todayClassifyList and pages from classifyFragments; loadData
        // builds both together.
        showPages(classifyNames(), classifyFragments);
    }

    // The goods categories become pages; a failure shows the reload row; a push's category is then shown
    public void loadData() {
        // Subscribes directly, with the work on the io scheduler and results on the main thread.
        disposables.add(ApiHelper.INSTANCE.getTodayClassify(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() != 0) {
                        // Throwing inside the success handler sends the error to the failure
                        // handler below, so a non-zero code shows the reload row just as a network
                        // failure does.
                        throw new Exception(result.getMsg());
                    }
                    view.getLinearErrorReload().setVisibility(View.GONE);
                    // The list is replaced before the pages are built, because classifyNames reads
                    // it during initTabs.
                    todayClassifyList = result.getData();
                    classifyFragments.clear();
                    for (int i = 0; i < todayClassifyList.size(); i++) {
                        Today_Classify classify = todayClassifyList.get(i);
                        classifyFragments.add(HomeCategoryNewFragment.newInstance(classify.getName(), classify.getCid(), i, FROM_STAT));
                    }
                    initTabs();
                    // Runs after the pager has its pages, so the category to show can be found
                    // among them.
                    IndexHomeFragment.scrollToCurrentClassify();
                }, e -> {
                    // The row and its button both retry with a fresh loadData.
                    View.OnClickListener reload = v -> loadData();
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    view.getLinearErrorReload().setOnClickListener(reload);
                    view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(reload);
                }));
    }

    // The float ad, when there is one: its picture opens its address; the close button hides it
    public void loadFloatAd() {
        // Hidden until an ad arrives, so a missing or failed answer leaves it hidden.
        view.getDragFloatView().setVisibility(View.GONE);
        request(ApiHelper.INSTANCE.getFloatAd(params()), ad -> {
            view.getDragFloatView().setVisibility(View.VISIBLE);
            PicLoadUtil.loadUrl(view.getHostActivity(), ad.getImage(), view.getFloatImage());
            view.getFloatImage().setOnClickListener(v -> openUrl(ad.getUrl()));
            // Closing only hides the view; the next loadFloatAd can show it again.
            view.getFloatClose().setOnClickListener(v -> view.getDragFloatView().setVisibility(View.GONE));
        });
    }

    public void initTitleBar() {
        // Only the search hint is loaded for the title bar.
        loadCollectData();
    }

    public void initClassifyGrid() {
        // Category names in list order, so grid position i matches page i.
        showGrid(classifyNames());
    }

    private List<String> columnNames() {
        List<String> names = new ArrayList<>();
        for (HomeColumn column : columns) {
            names.add(column.getName());
        }
        return names;
    }

    private List<String> classifyNames() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        return names;
    }

    // The pages over the pager, with their tabs
    private void showPages(List<String> titles, List<BaseFragment> pages) {
        // Each call makes a new adapter on the host fragment's child fragment manager, replacing
        // the pager's pages. Both callers build titles and pages from the same list in the same
        // order, so title i names page i.
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(view.getHostFragment().getChildFragmentManager(), view.getHostActivity());
        adapter.setData(titles, pages);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showGrid(List<String> names) {
        // Each name goes into tv_pop_category of an item_home_pop_category row.
        view.getPopGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_pop_category, R.id.tv_pop_category, names));
    }
}
