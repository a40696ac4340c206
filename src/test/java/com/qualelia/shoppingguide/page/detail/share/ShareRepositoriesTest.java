/*
 * Tests the share statistics, history, info and picture saving calls against the test server, each
 * awaited through TestApi. The statistics test reads the server's data file and counts this
 * month's records itself, so it does not depend on the current date. The history test checks
 * filtering by status and month and paging by ten. The picture test saves bytes as a base64 data
 * URL and reads them back from the returned address.
 */
package com.qualelia.shoppingguide.page.detail.share;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareRepositoriesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void statisticsAreCountedFromTheShareRecords() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/api-data.json")), StandardCharsets.UTF_8);
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // number of date fields starting with the current year and month; for example, three
        // matches give four pieces and a count of three.
        int thisMonth = data.split("\"date\": \"" + new SimpleDateFormat("yyyy-MM").format(new Date()), -1).length - 1;
        ShareGoodsStatitasRespionse statistics = TestApi.await(new ShareHistoryModel().fetchShareStatistics(context)).getData();
        // 12 records and 55 points are the totals in the stub data file.
        assertEquals(12, statistics.getTotal_num());
        assertEquals(55, statistics.getTotal_point());
        assertEquals(thisMonth, statistics.getMonth_num());
    }

    @Test
    public void historyIsFilteredByStatusAndDateAndPagedByTen() {
        ShareHistoryModel model = new ShareHistoryModel();
        // The first status option is used as the unfiltered choice.
        String all = model.getStatusOptions().get(0);
        ShareHistoryListResponse first = TestApi.await(model.fetchShareHistory(context, all, "2026-10", 1)).getData();
        // Eleven records in that month give a first page of 10 and a second page of 1; page 3 is
        // past the end and comes back empty.
        assertEquals(11, first.getTotal());
        assertEquals(10, first.getList().size());
        assertEquals("1001", first.getList().get(0).getGoods_id());
        ShareHistoryListResponse second = TestApi.await(model.fetchShareHistory(context, all, "2026-10", 2)).getData();
        assertEquals(1, second.getList().size());
        assertEquals("坚果礼盒", second.getList().get(0).getTitle());
        assertTrue(TestApi.await(model.fetchShareHistory(context, all, "2026-10", 3)).getData().getList().isEmpty());

        // An empty month string applies no date filter here.
        ShareHistoryListResponse lapsed = TestApi.await(model.fetchShareHistory(context, "已失效", "", 1)).getData();
        assertEquals(2, lapsed.getTotal());
        assertEquals("已失效", lapsed.getList().get(1).getStatus());
        assertEquals(0, TestApi.await(model.fetchShareHistory(context, "已到账", "", 1)).getData().getTotal());
    }

    @Test
    public void shareInfoTellsThePointsPerShare() {
        assertEquals("每成功分享一次，您可获得 5 积分", TestApi.await(new ShareInfoFetcher().fetchShareInfo(context)).getData());
    }

    @Test
    public void aSavedPictureIsServedAtTheAddressItIsAnsweredWith() throws Exception {
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        BaseResult<SaveSharePicResponse> saved = TestApi.await(new SharePicSaver().saveSharePic(context, "sign", "1001",
                "data:image/png;base64," + Base64.getEncoder().encodeToString(picture), "1", "3"));
        assertEquals(0, saved.getCode());
        try (InputStream in = new URL(saved.getData().getUrl()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        // An empty picture string is refused with code 1.
        assertEquals(1, TestApi.await(new SharePicSaver().saveSharePic(context, "sign", "1001", "", "1", "3")).getCode());
    }
}
