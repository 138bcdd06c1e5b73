/*
 * Drives the club screens under Robolectric against the backend that ClubForumSupport.start
 * launches, logged in as a seeded account or as nobody. details builds DetailsActivity for a club
 * id and waits until the club is loaded and its bottom buttons show. tab selects a club tab and
 * returns the fragment the activity holds as current, and applicant and position search adapter
 * data. Tests that read the club list reset AreaObservable's shared instance, so a city picked
 * elsewhere does not filter it. A change made by one account, such as a join request, is checked
 * from another by calling start again.
 */
package com.pellalix.eju.club;

import static com.pellalix.eju.club.ClubForumSupport.await;
import static com.pellalix.eju.club.ClubForumSupport.click;
import static com.pellalix.eju.club.ClubForumSupport.settle;
import static com.pellalix.eju.club.ClubForumSupport.show;
import static com.pellalix.eju.club.ClubForumSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.bean.TabClub;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.PublishActivity;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.NewsRequest;
import app.observer.AreaObservable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Club tab, more lists, club details and its tabs, certification and the club form. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

    static DetailsActivity details(int clubId) {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("data", clubId)).setup().get();
        await(() -> details.club != null && details.ll_btn_bottom.getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * The tab is selected at the enum's ordinal, then settled, so the fragment switch and its
     * first load land before currentFragment is cast.
     */
    static <F> F tab(DetailsActivity details, TabClub tab, Class<F> type) {
        details.tab_layout.getTabAt(tab.ordinal()).select();
        settle();
        return type.cast(details.currentFragment);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void clubTabLoadsBannerShowsClubsAndTopicsAndOpensTheirScreens() throws Exception {
        start(null);
        // The app starts with no area picked (other tests pick cities).
        AreaObservable.AreaHolder.instance = new AreaObservable();
        ClubFragment club = show(new ClubFragment());
        // The four lists fill from separate replies, so the wait covers all of them before any
        // click.
        await(() -> club.banner.getRealCount() > 0 && club.showAdapter.getRealCount() > 0
                && club.clubAdapter.getRealCount() > 0 && club.topicAdapter.getRealCount() > 0);
        Activity host = club.requireActivity();
        click(club.getView().findViewById(R.id.btn_more_club));
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // The more button passes type 2, the same value moreListPagesUntilTheEnd uses to list
        // clubs.
        assertEquals(2, more.getIntExtra("type", 0));
        click(club.mTitle);
        assertEquals("com.pellalix.eju.system.SelectAreaActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(club.list_club.findViewHolderForAdapterPosition(0).itemView);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row's club id travels under the "data" extra, the key that details also uses.
        assertEquals(club.clubAdapter.getItem(0).id, details.getIntExtra("data", 0));
    }

    @Test
    public void aPickedCityListsItsClubsThoughTheyCarryTheSuffix() throws Exception {
        start(null);
        AreaObservable.AreaHolder.instance = new AreaObservable();
        ClubFragment club = show(new ClubFragment());
        // More than one club is listed before a city is picked, so the later count of exactly one
        // shows the list was filtered.
        await(() -> club.clubAdapter.getRealCount() > 1);
        // The area picker hands back 广州 (no 市); the seeded club is in 广州市.
        club.onActivityResult(201, Activity.RESULT_OK, new Intent().putExtra("data", "广州").putExtra("code", 21).putExtra("type", 3));
        // After the area result the list reloads, and only the club in the matching city may
        // remain.
        await(() -> club.clubAdapter.getRealCount() == 1);
        assertEquals("羊城骑士会", club.clubAdapter.getItem(0).name);
        // Resets the shared area, so the picked city does not leak into later tests.
        AreaObservable.AreaHolder.instance = new AreaObservable();
    }

    @Test
    public void moreListPagesUntilTheEnd() throws Exception {
        start(null);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 2)).setup().get();
        await(() -> more.adapter.getRealCount() > 0);
        // Keeps the first page's size, because loading more must add nothing and end with the
        // no-more-data toast.
        int clubs = more.adapter.getRealCount();
        // Calls the load-more listener directly instead of scrolling the list.
        more.refresh_layout.loadMoreListener.onLoadMore();
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(clubs, more.adapter.getRealCount());
    }

    @Test
    public void aVisitorJoinsAndCommentsAManagerPublishes() throws Exception {
        start("13800000002");
        DetailsActivity visitor = details(1);
        assertEquals("羊城骑士会", visitor.tv_name.getText().toString());
        assertEquals(View.VISIBLE, visitor.btn_join.getVisibility());
        // Before any tab is picked, the current fragment is the profile.
        ProfileFragment profile = (ProfileFragment) visitor.currentFragment;
        assertEquals("广州摩友交流", profile.message.getText().toString());
        BylawsFragment bylaws = tab(visitor, TabClub.BYLAWS, BylawsFragment.class);
        await(() -> "安全第一".equals(bylaws.message.getText().toString()));
        click(visitor.btn_join);
        // The join reply arrives as a dialog, so the test polls its message text rather than a
        // toast.
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.message).contains("申请已提交"));
        click(visitor.btn_comment);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(android.R.id.input)).setText("周末一起骑");
        // button1 is the input dialog's positive button; it sends the typed comment.
        click(input.findViewById(android.R.id.button1));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // Calling start again switches the logged-in account and drops the observers that the
        // visitor's screens registered on the shared singletons.
        start("13800000001");
        DetailsActivity manager = details(1);
        // For the manager the join button is GONE, and publish opens PublishActivity with type 2
        // and club id 1.
        assertEquals(View.GONE, manager.btn_join.getVisibility());
        click(manager.btn_publish);
        Intent publish = shadowOf(manager).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(2, publish.getIntExtra("type", 0));
        assertEquals(1, publish.getIntExtra("data", 0));
        MemberFragment members = tab(manager, TabClub.MEMBER, MemberFragment.class);
        // The visitor's request first appears with status 0; after loadTabPage(2, true) the same
        // member must show status 1.
        await(() -> applicant(members) != null && applicant(members).status == 0);
        manager.loadTabPage(2, true);
        await(() -> applicant(members).status == 1);
    }

    static ClubMember applicant(MemberFragment members) {
        // Linear scan of the member adapter for user id 2. It returns null when absent, which the
        // await conditions check first.
        for (ClubMember member : members.memberAdapter.getData()) if (member.getUserId() == 2) return member;
        return null;
    }

    @Test
    public void theTopicTabDeletesOnesOwnTopic() throws Exception {
        start("13800000001");
        NewsInfo topic = new NewsInfo();
        topic.type = 2;
        topic.clubId = 1;
        // nanoTime makes the title unique, so a topic left by an earlier run cannot match it.
        topic.title = "删前一看 " + System.nanoTime();
        topic.content = "马上删除";
        boolean[] added = new boolean[1];
        // Creates the topic through the app's own request layer and waits for onResponse before
        // opening the club.
        new NewsRequest().addTopic(topic, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(Boolean data) {
                added[0] = true;
            }
        });
        await(() -> added[0]);
        DetailsActivity details = details(1);
        TopicFragment topics = tab(details, TabClub.TOPIC, TopicFragment.class);
        await(() -> position(topics, topic.title) >= 0);
        int row = position(topics, topic.title);
        // Scrolling the row into view makes a view holder exist for
        // findViewHolderForAdapterPosition.
        topics.list_view.scrollToPosition(row);
        settle();
        click(topics.list_view.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_delete));
        // The row leaves the adapter data once the delete reply arrives.
        await(() -> position(topics, topic.title) < 0);
    }

    /**
     * Index of the first topic whose title equals title exactly, or -1 when none does.
     */
    static int position(TopicFragment topics, String title) {
        List<NewsEntity> list = topics.topicAdapter.getData();
        for (int i = 0; i < list.size(); i++) if (title.equals(list.get(i).getTitle())) return i;
        return -1;
    }

    @Test
    public void certificationLeadsToTheFormWhichChecksAndSubmits() throws Exception {
        start("13800000002");
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        settle();
        click(certification.btn_apply);
        // Apply is refused while the agreement box is unchecked.
        assertEquals("请阅读并同意《俱乐部入驻协议》", ShadowToast.getTextOfLatestToast());
        certification.cbx_agree.setChecked(true);
        click(certification.btn_apply);
        assertEquals(EditActivity.class.getName(), shadowOf(certification).getNextStartedActivity().getComponent().getClassName());
        // Moving on to the form finishes the certification screen.
        assertTrue(certification.isFinishing());

        List<RefreshObservable.Tag> tags = new ArrayList<>();
        // Records every tag RefreshObservable broadcasts, so a CLUB tag shows that the submitted
        // club was announced.
        RefreshObservable.getInstance().addObserver((o, arg) -> tags.add((RefreshObservable.Tag) arg));
        EditActivity form = Robolectric.buildActivity(EditActivity.class).setup().get();
        settle();
        // Submit checks the name first and then the location, each failing with its own toast.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        form.editName.setText("鹏城骑行社");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        click(form.tvLocation);
        LocationInfo place = new LocationInfo();
        place.location = "深圳市南山区";
        place.city = "深圳市";
        // Answers the location picker's started intent with a LocationInfo, as the picker screen
        // would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", place));
        assertEquals("深圳市南山区", form.tvLocation.getText().toString());
        click(form.findViewById(R.id.btn_submit));
        // A successful submit broadcasts CLUB, and the dialog's negative button then closes the
        // form.
        await(() -> tags.contains(RefreshObservable.Tag.CLUB));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(form.isFinishing());
        // Removes the recording lambda, so it does not outlive this test on the shared singleton.
        RefreshObservable.getInstance().deleteObservers();

        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // With the application submitted, certification shows an under-review dialog instead, and
        // closing it finishes the screen.
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.message).contains("审核中"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFormAsksBeforeLeaving() throws Exception {
        start("13800000002");
        EditActivity form = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Back asks first: positive keeps the form open, and negative lets it finish.
        form.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.positive));
        assertTrue(!form.isFinishing());
        form.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(form.isFinishing());
    }
}
