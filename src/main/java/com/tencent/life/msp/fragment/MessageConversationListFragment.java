/*
 * Shows the conversation list, loaded from the message database through a CacheLoader and
 * refreshed when broadcasts arrive. onViewCreated creates the loader with id 0 and forces a load.
 * The loader gets its rows from load(), and onLoadFinished passes them to the adapter. Two
 * receivers, registered in onCreate and unregistered in onDestroy, force a reload on new messages
 * or conversation changes, creating the loader first if it does not exist yet. Tapping a
 * conversation clears its unread count, opens the detail screen, marks it read in the database and
 * drops it from this list.
 */
package com.tencent.life.msp.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.MessageDetailActivity;
import com.tencent.life.msp.adapter.MessageListAdapter;
import com.tencent.life.msp.cache.db.service.IMsgUserDBService;
import com.tencent.life.msp.core.cache.CacheLoader;
import com.tencent.life.msp.core.fragment.BaseListFragment;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.widget.TitleBar;

import java.util.List;

import javax.annotation.Nullable;

import roboguice.inject.InjectView;

/**
 * desc: 会话列表
 *
 */
public class MessageConversationListFragment extends BaseListFragment implements
        CacheLoader.LoadFeature<List<MsgUser>>,
        LoaderManager.LoaderCallbacks<List<MsgUser>> {

    private int clickPos = -1;

    @Inject
    private MessageListAdapter mAdapter;

    @Nullable
    @InjectView(R.id.empty_msg_view)
    private View mEmptyView;

    @Inject
    private IMsgUserDBService mMsgUserDBService;

    @Inject
    private NotificationManager mNotificationManager;

    /**
     * 接受新消息
     */
    private BroadcastReceiver newMsgBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive after onCreate has registered this receiver but before
            // onViewCreated has created the loader, so the loader is created here on demand.
            // initLoader returns the existing loader when id 0 is already in use.
            if (msgLoader == null) {
                msgLoader = getActivity().getSupportLoaderManager().initLoader(0, null,
                        MessageConversationListFragment.this);
            }
            // forceLoad reads the database again even when the loader already holds a result, so
            // the new message shows up in the list.
            msgLoader.forceLoad();
        }
    };

    /**
     * 客户会话已变化
     */
    private BroadcastReceiver userChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same on-demand creation as the new-message receiver, because a change to a
            // conversation can also arrive before the view exists.
            if (msgLoader == null) {
                msgLoader = getActivity().getSupportLoaderManager().initLoader(0, null,
                        MessageConversationListFragment.this);
            }
            msgLoader.forceLoad();
        }
    };

    /**
     * This field is shared by onViewCreated and both receivers. It stays null until the first
     * initLoader call, so each receiver checks it before use.
     */
    private Loader<List<MsgUser>> msgLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messagelist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());
        getListView().setEmptyView(mEmptyView);
        // Uses the activity's LoaderManager with id 0, while the record list uses id 1. This keeps
        // the two lists on separate loaders when one activity hosts both.
        msgLoader = getActivity().getSupportLoaderManager().initLoader(0, null, this);
        msgLoader.forceLoad();
    }

    /**
     * Sets the adapter again and hides the progress indicator after every load, so a reload
     * replaces the displayed rows in one step.
     */
    private void setViewData(List<MsgUser> users) {
        mAdapter.setData(users);
        setListAdapter(mAdapter);
        setShowProgress(false);
    }

    @Override
    public void updateTitleBar(TitleBar titleBar) {
        super.updateTitleBar(titleBar);
        titleBar.build(R.id.titlebar_left).setType(TitleBar.ButtonType.TYPE_NONE);
        titleBar.build(R.id.titlebar_right)
                .setBgDrawable(R.drawable.bg_setting_selectable)
                .setType(TitleBar.ButtonType.TYPE_COMMON_TEXT)
                .setText(R.string.setting);
        titleBar.setTitleString(R.string.conversation_list).commit();
    }

    @Override
    public List<MsgUser> load() {
        // onCreateLoader hands this fragment to CacheLoader as its LoadFeature, and the rows come
        // from this method. The record list calls the same query with false instead of true.
        return mMsgUserDBService.findMsg(true);
    }

    @Override
    public Loader<List<MsgUser>> onCreateLoader(int id, Bundle args) {
        return new CacheLoader<>(getActivity(), this);
    }

    @Override
    public void onLoadFinished(Loader<List<MsgUser>> loader, List<MsgUser> users) {
        // Each finished load also cancels the notification with id notify_id, so showing the list
        // clears that notification.
        mNotificationManager.cancel(R.id.notify_id);
        setViewData(users);
    }

    @Override
    public void onLoaderReset(Loader<List<MsgUser>> loader) {

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MsgUser user = mAdapter.getItemAt(position);
        // Subtracts this conversation's unread messages from the app-wide total. For example, a
        // conversation with unreadCount 3 adds -3.
        WelifeApplication.getInstance().addUnreadMsgCount(-user.unreadCount); // 减少未读计数
        // The count is zeroed before the user is put into the intent, so the detail screen
        // receives the conversation already marked as read.
        user.unreadCount = 0;

        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);

        // 更新状态
        mMsgUserDBService.updateMsgReadStatus(user);

        // Removes the row from the adapter at once instead of waiting for a reload to drop the
        // conversation that was just read.
        mAdapter.removeItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers are registered on the activity here and unregistered in onDestroy. These
        // calls must stay paired, because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        getActivity().registerReceiver(newMsgBroadcastReceiver, new IntentFilter("action_has_new_message"));
        getActivity().registerReceiver(userChangeReceiver, new IntentFilter("action_message_user_change"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(newMsgBroadcastReceiver);
        getActivity().unregisterReceiver(userChangeReceiver);
    }

}
