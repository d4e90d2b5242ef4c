/*
 * Shows the record list, loaded through a CacheLoader with id 1 from the same database query as
 * the conversation list, but with false as the argument. A new-message broadcast forces a full
 * reload, creating the loader first if needed. A conversation-change broadcast only moves the
 * conversation carried in the "user" extra to the top of the adapter, without touching the
 * database. Tapping a row opens the detail screen for that conversation and leaves the list
 * unchanged.
 */
package com.tencent.life.msp.fragment;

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
 * desc: 会话记录
 *
 */
public class MessageRecordListFragment extends BaseListFragment implements CacheLoader.LoadFeature<List<MsgUser>>,
        LoaderManager.LoaderCallbacks<List<MsgUser>> {

    @Inject
    private MessageListAdapter mAdapter;

    @Nullable
    @InjectView(R.id.empty_msg_view)
    private View mEmptyView;

    @Inject
    private IMsgUserDBService mMsgUserDBService;

    /**
     * This field is null until onViewCreated or the new-message receiver calls initLoader with id
     * 1.
     */
    private Loader<List<MsgUser>> msgLoader;

    private BroadcastReceiver userChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the conversation that the broadcast carries as a Serializable "user" extra.
            // The adapter reorders itself with it, so no database load happens here.
            MsgUser user = (MsgUser) intent.getSerializableExtra("user");
            mAdapter.moveToFirst(user);
        }
    };

    private BroadcastReceiver newMsgBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (msgLoader == null) {
                // Creates the loader on demand if the broadcast arrives before onViewCreated. Id 1
                // keeps it apart from the conversation list's loader with id 0 on the same
                // activity LoaderManager.
                msgLoader = getActivity().getSupportLoaderManager().initLoader(1, null, MessageRecordListFragment.this);
            }
            msgLoader.forceLoad();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate so that broadcasts are received even before the view
        // exists. onDestroy must unregister both receivers from the same activity.
        getActivity().registerReceiver(newMsgBroadcastReceiver, new IntentFilter("action_has_new_message"));
        getActivity().registerReceiver(userChangeReceiver, new IntentFilter("action_message_user_change"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(userChangeReceiver);
        getActivity().unregisterReceiver(newMsgBroadcastReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());
        getListView().setEmptyView(mEmptyView);
        // forceLoad right after initLoader makes sure an existing loader with id 1 also reads
        // fresh rows.
        msgLoader = getActivity().getSupportLoaderManager().initLoader(1, null, this);
        msgLoader.forceLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messagelist, container, false);
    }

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
        titleBar.setTitleString(R.string.record_list)
                .setBgId(R.drawable.bg_titlebar)
                .commit();
    }

    @Override
    public List<MsgUser> load() {
        // CacheLoader reaches this method through the LoadFeature passed in onCreateLoader. The
        // false argument selects this list's rows, while the conversation list passes true.
        return mMsgUserDBService.findMsg(false);
    }

    @Override
    public Loader<List<MsgUser>> onCreateLoader(int id, Bundle args) {
        return new CacheLoader<>(getActivity(), this);
    }

    @Override
    public void onLoadFinished(Loader<List<MsgUser>> loader, List<MsgUser> users) {
        setViewData(users);
    }

    @Override
    public void onLoaderReset(Loader<List<MsgUser>> loader) {

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MsgUser user = mAdapter.getItemAt(position);
        // Opens the detail screen only if the adapter returned a conversation for the tapped
        // position. Nothing is marked read or removed, unlike in the conversation list.
        if(user != null){
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("user", user);
            startActivity(intent);
        }
    }

}
