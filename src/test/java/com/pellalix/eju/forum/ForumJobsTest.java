/*
 * Exercises the forum screens against a shared backend: the forum tab's lists, search and publish
 * entries, the publish form's checks and back-press dialog, likes and comments on a topic, and
 * deleting one's own daily post. Each test calls start first, where null leaves the user logged
 * out and a number logs that account in. show hosts a fragment, and await polls until its
 * condition holds. The tests lean on fixed backend data: topic 1, daily 3 that the deleting
 * account owns, and the titles expected at the top of each tab.
 */
package com.pellalix.eju.forum;

import static com.pellalix.eju.club.ClubForumSupport.await;
import static com.pellalix.eju.club.ClubForumSupport.click;
import static com.pellalix.eju.club.ClubForumSupport.settle;
import static com.pellalix.eju.club.ClubForumSupport.show;
import static com.pellalix.eju.club.ClubForumSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.observer.RefreshObservable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Forum tab, publishing, topic and daily details. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    /**
     * Types into the dialog's input field and presses its first button, as a user sends a comment.
     * Whether the dialog closes is left to the dialog.
     */
    static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(android.R.id.input)).setText(text);
        click(dialog.findViewById(android.R.id.button1));
    }

    @Test
    public void forumTabListsTopicsAndPublishesOnlyAfterLogin() throws Exception {
        start(null);
        ForumFragment forum = show(new ForumFragment());
        // Both the topic list and the banner load asynchronously, so the banner's visibility is
        // checked only after it has items.
        await(() -> forum.adapter.getRealCount() > 0 && forum.banner.getRealCount() > 0);
        assertEquals(View.VISIBLE, forum.rl_banner.getVisibility());
        Activity host = forum.requireActivity();
        click(forum.search);
        // getNextStartedActivity consumes the intent, so each later check sees only the next
        // screen started.
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals("com.pellalix.eju.search.GlobalSearchActivity", search.getComponent().getClassName());
        // The search screen is told which module to search through the type extra.
        assertEquals(ModuleType.FORUM.getModule(), search.getIntExtra("type", 0));
        click(forum.getView().findViewById(R.id.btn_publish));
        // Logged out, the publish button leads to the login screen instead of the publish form.
        assertEquals("com.pellalix.eju.user.LoginActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        start("13800000002");
        click(forum.getView().findViewById(R.id.btn_publish));
        // When logged in, the publish button offers a choice in a dialog. Its second button leads
        // to the form with type 1.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        Intent daily = shadowOf(host).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals(1, daily.getIntExtra("type", 0));
        // Back asks first: the dialog's first button stays, its second leaves.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, daily).setup().get();
        // Back does not leave at once; it shows a confirmation dialog each time.
        publish.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertFalse(publish.isFinishing());
        publish.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishChecksTheFieldsAndTheForumTabsOrderTheNewTopic() throws Exception {
        start("13800000002");
        ForumFragment forum = show(new ForumFragment());
        await(() -> forum.adapter.getRealCount() > 0);
        // 推荐: the top topic first.
        assertEquals("新手第一次跑山注意什么？", forum.adapter.getItem(0).getTitle());
        ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("type", 2)).setup();
        PublishActivity publish = controller.get();
        View publishButton = publish.findViewById(R.id.publish);
        // An empty form fails on the title first and then on the text, so the title is checked
        // before the content.
        click(publishButton);
        assertEquals("请创建你的标题", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the title unique per run, so the awaits below cannot match a topic an
        // earlier run published.
        String title = "周末约跑 " + System.nanoTime();
        publish.title.setText(title);
        click(publishButton);
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        publish.content.setText("从化见");
        click(publishButton);
        await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // The new topic lands at index 1, below the top topic, once the open tab has refreshed
        // after the publish.
        await(() -> forum.adapter.getRealCount() > 1 && title.equals(forum.adapter.getItem(1).getTitle()));
        // 猩原创: the users' own topics (outside clubs), newest first; 猩热点: the most liked first.
        forum.tab_layout.getTabAt(2).select();
        // On tab 2 the new topic is the newest, so it comes first.
        await(() -> title.equals(forum.adapter.getItem(0).getTitle()));
        forum.tab_layout.getTabAt(1).select();
        await(() -> "川西环线游记".equals(forum.adapter.getItem(0).getTitle()));
    }

    @Test
    public void topicDetailsLikesAndCommentsIgnoringAnEmptyComment() throws Exception {
        start("13800000002");
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        // Both the topic and its comments must load before the like count and comment count are
        // read.
        await(() -> details.newsEntity != null && details.commentAdapter.getRealCount() > 0);
        long likes = details.newsEntity.likes;
        click(details.tv_likes);
        // Comparing with the count read before the click keeps the test independent of how many
        // likes topic 1 already has.
        await(() -> details.newsEntity.likes == likes + 1);
        assertTrue(details.tv_likes.isSelected());

        int comments = details.commentAdapter.getRealCount();
        click(details.findViewById(R.id.onClick));
        Dialog input = ShadowDialog.getLatestDialog();
        send(input, "  ");
        // A whitespace-only comment is rejected without closing the dialog.
        assertTrue(input.isShowing());
        send(input, "护具要穿全");
        assertFalse(input.isShowing());
        await(() -> details.commentAdapter.getRealCount() == comments + 1);
        // The new comment is appended, so it sits at the old count's index: with 3 comments
        // before, it is item 3.
        assertEquals("护具要穿全", details.commentAdapter.getItem(comments).content);
    }

    @Test
    public void aFailedLikeRevertsTheButton() throws Exception {
        start("13800000002");
        NewsEntity gone = new NewsEntity();
        // The screen gets an entity directly as data, alongside an id the backend has no topic
        // for.
        gone.id = 99999;
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class,
                new Intent().putExtra("id", gone.id).putExtra("data", gone)).setup().get();
        // settle lets pending work run out, since there is no state change to await.
        settle();
        click(details.tv_likes);
        settle();
        assertFalse(details.tv_likes.isSelected());
        // likes was never set on the entity, so its default 0 must survive the failed like.
        assertEquals(0, details.newsEntity.likes);
    }

    @Test
    public void aShareLinkToAMissingTopicIgnoresItsButtons() throws Exception {
        start("13800000002");
        TopicDetailsActivity details = Robolectric.buildActivity(TopicDetailsActivity.class,
                new Intent().putExtra("id", 99999)).setup().get();
        settle();
        click(details.tv_likes);
        click(details.tv_share);
        assertFalse(details.tv_likes.isSelected());
    }

    @Test
    public void dailyDetailsDeletesOnesOwnPost() throws Exception {
        start("13800000001");
        NewsEntity own = new NewsEntity();
        own.id = 3;
        List<RefreshObservable.Tag> tags = new ArrayList<>();
        // Collects every tag posted on the refresh observable, to see which tags the delete posts.
        RefreshObservable.getInstance().addObserver((o, arg) -> tags.add((RefreshObservable.Tag) arg));
        DailyDetailsActivity daily = Robolectric.buildActivity(DailyDetailsActivity.class,
                new Intent().putExtra("id", own.id).putExtra("data", own)).setup().get();
        // Content being set shows that the detail request has returned before the delete button is
        // checked.
        await(() -> daily.news.getContent() != null);
        assertEquals(android.view.View.VISIBLE, daily.btn_delete.getVisibility());
        click(daily.btn_delete);
        await(daily::isFinishing);
        assertTrue(tags.contains(RefreshObservable.Tag.DAILY));
        // getInstance hands the same observable to later tests, so the observer added here is
        // removed at the end.
        RefreshObservable.getInstance().deleteObservers();
    }
}
