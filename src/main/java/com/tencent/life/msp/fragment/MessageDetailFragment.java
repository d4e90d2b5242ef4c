/*
 * Shows one chat conversation with a single user. It pages stored messages into a reverse-loading
 * list, sends typed text to a server while keeping a local copy, and appends new messages whenever
 * a new-message broadcast arrives. A send builds a pending Message in shopMessage with status 2
 * and files it under a random uuid. A worker thread writes the row and publishes its row id in
 * sendIdMap, then the request goes out. The reply or an error callback sets status 0 or 1 and
 * rewrites the row once that id is known. The input bar also switches between a template list, an
 * emoji panel child fragment and the soft keyboard, closing one when another opens. After new
 * messages arrive, and on destroy, the user's summary row is rewritten and broadcast.
 */
package com.tencent.life.msp.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.tencent.life.msp.Manifest;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.adapter.MessageDetailAdapter;
import com.tencent.life.msp.adapter.TemplateListAdapter;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.cache.db.service.IMessageDBService;
import com.tencent.life.msp.core.cache.CacheLoader;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Template;
import com.tencent.life.msp.net.pb.MessagePostmessageRequest;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.util.DialogUtils;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.WelifeUtils;
import com.tencent.life.msp.widget.LogoutDialog;
import com.tencent.life.msp.widget.OrderView;
import com.tencent.life.msp.widget.ResizeLayout;
import com.tencent.life.msp.widget.ReverseLoadingListView;
import com.tencent.life.msp.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

/**
 * Serves as its own loader callbacks and LoadFeature for LIST_LOADER, so the message pages come
 * from load(). It also listens to its own views for clicks, keys, focus, item clicks, pull-refresh
 * and layout resizes.
 */
public class MessageDetailFragment extends BaseFragment implements View.OnKeyListener, View.OnClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemClickListener, CacheLoader.LoadFeature<List<Message>>,
        ReverseLoadingListView.OnRefreshListener, ResizeLayout.OnResizeListener,
        LoaderManager.LoaderCallbacks<List<Message>>, AdapterView.OnItemLongClickListener {

    /**
     * Its page size is set to PAGE_SIZE in onViewCreated, before the first page is queried.
     */
    @Inject
    private IMessageDBService mMessageDBService;

    @InjectView(R.id.send_btn)
    private Button mSendBtn;

    @InjectView(R.id.template_btn)
    private ImageView mTemplateButton;

    @InjectView(R.id.phiz)
    private ImageView mPhizButton;

    @InjectView(R.id.send_msg)
    private EditText mSendEditText;

    /**
     * Marks the input bar region. OnResize hides and shows it, and shouldHideInput tests touches
     * against its bounds.
     */
    @InjectView(R.id.send)
    public View mSendView;

    @InjectView(R.id.message_list)
    private ReverseLoadingListView mMessageListView;

    @InjectView(R.id.template_list)
    private ListView templateListView;

    @InjectView(R.id.root_view)
    private ResizeLayout mRootView;

    /**
     * The conversation partner. Its openid scopes the message table, queries and requests. Its
     * summary fields are rewritten after new messages arrive and on destroy.
     */
    @InjectExtra("user")
    private MsgUser user;

    @Inject
    private TemplateListAdapter mTemplateListAdapter;

    private InputMethodManager imm;

    @Inject
    private MessageDetailAdapter mAdapter;

    /**
     * Kept in step with templateListView visibility wherever the list is opened or closed by the
     * button.
     */
    private boolean isTemplateShowing = false;

    /**
     * A loaded page shorter than this sets hasMore to false, which stops further pull-to-refresh
     * loads.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Loader ids. NEW_LOADER is created only when the first new-message broadcast arrives.
     */
    private static final int LIST_LOADER = 0;
    private static final int TEMPLATE_LOADER = 1;
    private static final int NEW_LOADER = 2;

    /**
     * Stays null until the first broadcast, and is then reused for every later one.
     */
    private Loader<List<Message>> mNewLoader;

    /**
     * 1-based page index passed to getMessLists. It rises by one on each pull refresh while
     * hasMore is true.
     */
    private int pageNo = 1;

    /**
     * Chooses where onLoadFinished scrolls: to the bottom for the first page, and to the seam of
     * the added page afterwards.
     */
    private boolean isFirstPage = true;

    private boolean hasMore = true;

    /**
     * The message currently being sent or resent. Each send replaces it, so the reply handler
     * restores the right one from sendMessageMap.
     */
    private Message shopMessage;

    /**
     * Adapter index of the row for the latest send. The reply and failure paths use it to refresh
     * that row.
     */
    private int sendPosition;

    /**
     * Uuid of the latest send. It is replaced by the uuid carried in a reply when one is present.
     */
    private String mUuid;

    /**
     * Chooses update instead of insert in the database thread started by sendMsgToServer.
     */
    private boolean isResend = false;

    /**
     * Maps a send's uuid to its Message until the reply arrives and removes the entry.
     */
    private HashMap<String, Message> sendMessageMap = new HashMap<String, Message>();

    /**
     * Concurrent because database threads put entries while reply threads poll and remove them.
     * Each value is the row id stored for that uuid.
     */
    private Map<String, Long> sendIdMap = new ConcurrentHashMap<String, Long>();

    /**
     * Last page number reported by the emoji panel. It is passed back as "PageNum" when the panel
     * is created again.
     */
    private int phizPageNum = 0;

    /**
     * Message rows scoped to user.openid.
     */
    private DatabaseManager<Message> databaseManager;

    /**
     * User summary rows. They are updated by openid in onDestroy and after new messages load.
     */
    private DatabaseManager<MsgUser> userDatabaseManager;

    /**
     * Handed to the emoji panel fragment in onClick. Code 0 deletes before the cursor, 1 inserts
     * the "phiz_code" string at the cursor, and 2 stores the panel's page number.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // A delete on an empty field does nothing.
                    if (mSendEditText.getText().length() > 0) {
                        editDelete();
                    }
                    break;

                case 1:
                    mSendEditText.requestFocus();
                    // Inserts at the selection end and places the cursor after the code. Example:
                    // with text "ab", the cursor at 1 and a 3-character code, the result is
                    // a+code+b with the cursor at 4.
                    int pos = mSendEditText.getSelectionEnd();
                    String codeStr = msg.getData()
                            .getString("phiz_code");
                    String editText = mSendEditText.getText()
                            .insert(pos, codeStr)
                            .toString();
                    mSendEditText.setText(editText);
                    mSendEditText.setSelection(pos + codeStr.length());
                    break;

                case 2:
                    // Falls back to page 0 when the bundle lacks "PageNum".
                    phizPageNum = msg.getData()
                            .getInt("PageNum", 0);
                    break;
            }
        }

    };

    /**
     * Removes one unit before the cursor. deletePhizPos gives a start/end range to cut, or -1
     * values when there is none, and then the text before the selection start is passed to
     * deleteEmoji instead. It always returns true, so onKey consumes every DEL key.
     */
    private boolean editDelete() {
        mSendEditText.requestFocus();
        int[] pos = WelifeUtils.deletePhizPos(mSendEditText.getText()
                .toString(), mSendEditText.getSelectionEnd());
        // Both ends must be valid before the range is cut. Otherwise the deleteEmoji path runs.
        if (pos.length >= 2 && pos[0] != -1 && pos[1] != -1) {
            // Example: the range {2, 8} on a 10-character text removes characters 2 to 7, leaving
            // 4 characters with the cursor at 2.
            String editText = new StringBuilder(mSendEditText.getText()
                    .toString())
                    .delete(pos[0], pos[1])
                    .toString();
            mSendEditText.setText(editText);
            mSendEditText.setSelection(pos[0]);
        } else {
            // Splits the text at the selection start. Only the part before it is changed, and the
            // part after it is kept as is.
            String subContent = mSendEditText.getText()
                    .subSequence(0, mSendEditText.getSelectionStart())
                    .toString();
            String endContent = mSendEditText.getText()
                    .subSequence(mSendEditText.getSelectionStart(), mSendEditText.length())
                    .toString();
            CharSequence cs = WelifeUtils.deleteEmoji(getActivity(), subContent);
            mSendEditText.setText(cs + endContent);
            // The cursor lands at the end of the shortened leading part.
            mSendEditText.setSelection(cs.length());

        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attach because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_messagedetail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter calls resendCallback with a row position when a resend is chosen.
        mAdapter.setCallback(resendCallback);
        mAdapter.setUser(user);
        mAdapter.setMessageDetailFragment(this);
        mSendBtn.setOnClickListener(this);
        mTemplateButton.setOnClickListener(this);
        mPhizButton.setOnClickListener(this);
        mSendEditText.setOnKeyListener(this);
        mSendEditText.setOnFocusChangeListener(this);
        mMessageDBService.setPageSize(PAGE_SIZE);

        mMessageListView.setOnRefreshListener(this);
        mMessageListView.setAdapter(mAdapter);
        mMessageListView.setOnItemLongClickListener(this);

        mRootView.setOnResizeListener(this);

        // Compares the window root's height with this layout's height in pixels. When the
        // difference changes and is over 200, the template list and the emoji panel are closed.
        mRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Remembers the last difference so repeated layouts with the same value do
                    // nothing.
                    private int preHeight = 0;

                    public void onGlobalLayout() {
                        int heightDiff = mRootView.getRootView()
                                .getHeight() - mRootView.getHeight();
                        if (preHeight != heightDiff)
                        {
                            preHeight = heightDiff;
                            if (heightDiff > 200)
                            {
                                if (isTemplateShowing) {
                                    isTemplateShowing = false;
                                    templateListView.setVisibility(View.GONE);
                                    mTemplateButton.setImageResource(R.drawable.template_open);
                                }

                                handlePhizFragment();
                            }

                        }
                    }
                });

        templateListView.setOnItemClickListener(this);
        updateTitleBar(getTitleBar());

        // Built here because user, which is injected from the extras, is needed for the openid
        // scope.
        databaseManager = new DatabaseManagerImpl<Message>(user.openid,
                DatabaseHelper.getInstance(getActivity()), Message.class);
        userDatabaseManager = new DatabaseManagerImpl<MsgUser>(
                DatabaseHelper.getInstance(getActivity()), MsgUser.class);

        // Resets paging so the first load reads page 1 and scrolls to the bottom.
        pageNo = 1;
        isFirstPage = true;

        // forceLoad starts the query at once for the first message page and for the template list.
        getActivity().getSupportLoaderManager()
                .initLoader(LIST_LOADER, null, this)
                .forceLoad();

        getActivity().getSupportLoaderManager()
                .initLoader(TEMPLATE_LOADER, null, new TemplateLoader())
                .forceLoad();
    }

    @Override
    public void updateTitleBar(TitleBar titleBar) {
        titleBar.setBgId(R.drawable.msg_title_bg)
                .setTitleString(user.nickname)
                .commit();
    }

    /**
     * Expects shopMessage to have been set by sendMsg or resendCallback. An empty msg only shows a
     * toast.
     */
    private void sendMsgToServer(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), R.string.send_null_msg, Toast.LENGTH_SHORT)
                    .show();
        } else {
            RequestWrapper request = new RequestWrapper(R.id.s_Message_PostByLiveWxid_Request);
            MessagePostmessageRequest.Message_PostMessage_Request.Builder builder = MessagePostmessageRequest.Message_PostMessage_Request
                    .newBuilder();

            // A fresh uuid per send lets the reply find its own Message even after shopMessage has
            // moved on to a later send.
            mUuid = UUID.randomUUID()
                    .toString();
            sendMessageMap.put(mUuid, shopMessage);

            // The database write runs off the UI thread. A resend updates the existing row, and a
            // new message is inserted and gets its row id. In both cases the id is stored under
            // the uuid for the reply handler to pick up. The thread keeps this send's values, which
            // a later send replaces in the fields.
            final boolean resend = isResend;
            final Message message = shopMessage;
            final String uuid = mUuid;
            new Thread() {
                public void run() {
                    if (resend) {
                        databaseManager.update(message);
                    }
                    else {
                        message._id = databaseManager.insert(message);
                    }

                    sendIdMap.put(uuid, message._id);
                }
            }.start();

            // The request carries the uuid, the login account id, the user's openid, type 1 and
            // the text. The reply is expected to return the uuid.
            builder.setUuid(mUuid);
            builder.setAccount(WelifeApplication.getInstance().getLoginWxId());
            builder.setOpenid(user.openid);
            builder.setType(1);
            builder.setContent(msg);
            // Registers this fragment as the listener, so the reply reaches onRequestFinished or
            // one of the error callbacks.
            request.addRequest(builder.build(), this);
            addRequest(request);
        }
    }

    /**
     * Omitting isToServer or passing true sends to the server. Passing false only inserts the row
     * on the calling thread. The created time is in seconds: 12345678 ms becomes 12345.
     */
    public void sendMsg(String msg, boolean... isToServer) {
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), R.string.send_null_msg, Toast.LENGTH_SHORT)
                    .show();
        } else {
            shopMessage = new Message();
            shopMessage.status = 2;
            shopMessage.created = (int) (System.currentTimeMillis() / 1000);
            shopMessage.content = msg;
            shopMessage.type = 0;
            shopMessage.openid = user.openid;
            shopMessage.userAvatar = WelifeApplication.getInstance()
                    .getAccountHelper()
                    .getAvatarURL();

            // Clears isResend so the database thread inserts a new row instead of updating one.
            if (isToServer.length == 0 || isToServer[0])
            {
                isResend = false;
                sendMsgToServer(msg);
            } else {
                shopMessage._id = databaseManager.insert(shopMessage);
            }

            mAdapter.addData(shopMessage);
            // The new row is the last one. Example: with 5 rows, sendPosition is 4.
            sendPosition = mAdapter.getCount() - 1;
            mMessageListView.setSelection(mMessageListView.getCount() - 1);
        }
    }

    /**
     * Reuses the existing Message object at the position. It gets a new timestamp and status 2,
     * moves to the end and is sent with isResend true, so its row is updated instead of inserted
     * again.
     */
    ListDialogFragment.Callback resendCallback = new ListDialogFragment.Callback() {

        @Override
        public void resend(int position) {
            isResend = true;
            shopMessage = mAdapter.getItemAt(position);
            shopMessage.created = (int) (System.currentTimeMillis() / 1000);
            shopMessage.status = 2;
            mAdapter.moveToLast(shopMessage, position);
            sendPosition = mAdapter.getCount() - 1;
            mMessageListView.setSelection(sendPosition);
            sendMsgToServer(shopMessage.content);
        }
    };

    @Override
    public void onRequestFinished(RequestWrapper request, Bundle resultData) {
        // Drops replies for requests this fragment no longer tracks.
        if (!containsRequest(request)) {
            return;
        }
        getBundle().putAll(resultData);
        removeRequest(request);
        // Skips the UI and database work once the activity is destroyed.
        if (!getActivityFeature().hasDestroyed()) {
            String errorMsg = resultData.getString("key_error_message");
            String uuid = resultData.getString("uuid");
            if (!TextUtils.isEmpty(uuid)) {
                mUuid = uuid;
            }

            // Falls back to the current shopMessage when the map has no entry for the uuid.
            Message message = sendMessageMap.remove(mUuid);
            if (message != null) {
                shopMessage = message;
            }

            // An empty error message means success: the server's created time is used and status
            // becomes 0. Any error sets status 1 and shows the text in a dialog that cannot be
            // cancelled.
            if (TextUtils.isEmpty(errorMsg)) {
                shopMessage.created = resultData.getInt("created");
                shopMessage.status = 0;
            }
            else {
                shopMessage.status = 1;

                LogoutDialog logoutDialog = new LogoutDialog(getActivity(), R.style.logoutDialog);
                logoutDialog.setCancelable(false);
                logoutDialog.setViewData(errorMsg, null);
                logoutDialog.show();
            }

            // Refreshes the row at the position of the latest send.
            mAdapter.update(shopMessage, sendPosition);

            // The thread keeps this reply's uuid and message, which the next reply replaces in the
            // fields.
            final String replyUuid = mUuid;
            final Message replyMessage = shopMessage;
            new Thread() {
                public void run() {
                    Long id = null;

                    // wait until the local insert/update has stored the row id
                    while (id == null) {
                        id = sendIdMap.get(replyUuid);

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                    }

                    // Removes the id entry so sendIdMap holds only sends still waiting for their
                    // reply, and then the final status is written to that row.
                    sendIdMap.remove(replyUuid);
                    replyMessage._id = id;

                    databaseManager.update(replyMessage);
                }
            }.start();
        }
    }

    @Override
    public void onRequestConnectionError(RequestWrapper request, int statusCode) {
        // Each error callback funnels into sendFialure, which marks the current send as failed.
        super.onRequestConnectionError(request, statusCode);
        sendFialure();
    }

    @Override
    public void onRequestDataError(RequestWrapper request) {
        super.onRequestDataError(request);
        sendFialure();
    }

    @Override
    public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
        super.onRequestCustomError(request, resultData);
        sendFialure();
    }

    /**
     * Runs only while attached to an activity. It marks shopMessage failed, refreshes its row, and
     * waits for a nonzero _id before writing the row, since the insert thread sets _id only after
     * its write finishes.
     */
    private void sendFialure() {
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), R.string.server_timeout, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            shopMessage.status = 1;
            mAdapter.update(shopMessage, sendPosition);

            // The thread keeps the failed message, which a later send replaces in the field.
            final Message failedMessage = shopMessage;
            new Thread() {
                public void run() {
                    while (failedMessage._id == 0) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }
                    }

                    databaseManager.update(failedMessage);
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                // Sends the field's text, clears it and closes the emoji panel. Empty text only
                // produces the toast inside sendMsg.
                String msg = mSendEditText.getText()
                        .toString();

                sendMsg(msg);
                mSendEditText.setText("");
                handlePhizFragment();
                break;

            case R.id.template_btn:
                handlePhizFragment();
                // Opens the list when it is hidden. If the input method is active, the keyboard is
                // hidden first and the list is shown 100 ms later. Otherwise the list is shown at
                // once.
                if (templateListView.getVisibility() == View.GONE)
                {
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(mSendEditText.getApplicationWindowToken(), 0);
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                templateListView.setVisibility(View.VISIBLE);
                                mTemplateButton.setImageResource(R.drawable.template_close);
                                isTemplateShowing = true;
                            }
                        }, 100);
                    }
                    else {
                        templateListView.setVisibility(View.VISIBLE);
                        mTemplateButton.setImageResource(R.drawable.template_close);
                        isTemplateShowing = true;
                    }
                }
                else if (templateListView.getVisibility() == View.VISIBLE)
                {
                    isTemplateShowing = false;
                    templateListView.setVisibility(View.GONE);
                    mTemplateButton.setImageResource(R.drawable.template_open);
                }

                break;

            case R.id.phiz:
                mSendEditText.requestFocus();
                // Hides the keyboard and the template list, then pauses 100 ms before the panel is
                // toggled.
                if (imm.isActive() || templateListView.getVisibility() == View.VISIBLE) {
                    imm.hideSoftInputFromWindow(mSendEditText.getApplicationWindowToken(), 0);
                    templateListView.setVisibility(View.GONE);

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                BaseFragment fragment = (BaseFragment) getChildFragmentManager()
                        .findFragmentById(R.id.phiz_tab_view);
                // Toggles the emoji panel. A new panel gets mHandler and the last page number, and
                // an existing panel is removed.
                if (null == fragment)
                {
                    PhizQQFragment phizQQFragment = new PhizQQFragment();
                    phizQQFragment.setHandler(mHandler);

                    Bundle args = new Bundle();
                    args.putInt("PageNum", phizPageNum);
                    phizQQFragment.setArguments(args);

                    getChildFragmentManager().beginTransaction()
                            .add(R.id.phiz_tab_view, phizQQFragment)
                            .commit();
                }
                else {
                    getChildFragmentManager().beginTransaction()
                            .remove(fragment)
                            .commit();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Removes the emoji panel if one is attached. commitAllowingStateLoss lets it run from
     * configuration, focus and touch callbacks without throwing if state was already saved.
     */
    private void handlePhizFragment() {
        BaseFragment fragment = (BaseFragment) getChildFragmentManager()
                .findFragmentById(R.id.phiz_tab_view);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the template list only when the input method is active and the list is visible,
        // but always removes the emoji panel.
        if (imm.isActive() && templateListView.getVisibility() == View.VISIBLE) {
            isTemplateShowing = false;
            templateListView.setVisibility(View.GONE);
            mTemplateButton.setImageResource(R.drawable.template_open);
        }

        handlePhizFragment();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Resets the static OrderView.mPosition to -1 whenever the input field gains focus.
            OrderView.mPosition = -1;
        } else {
            if (imm.isActive() && templateListView.getVisibility() == View.VISIBLE) {
                isTemplateShowing = false;
                templateListView.setVisibility(View.GONE);
                mTemplateButton.setImageResource(R.drawable.template_open);
            }

            handlePhizFragment();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key-down. Enter sends as if the button were pressed, and other keys return
        // false so the field handles them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    onClick(mSendBtn);
                    return true;

                case KeyEvent.KEYCODE_DEL:
                    // editDelete always returns true, so the field never handles DEL itself.
                    if (editDelete()) {
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the adapter.
        mAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.onPause();
    }

    private BroadcastReceiver newMsgBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Creates the new-message loader lazily. forceLoad then reruns its query on every
            // broadcast.
            if (mNewLoader == null)
            {
                mNewLoader = getActivity().getSupportLoaderManager()
                        .initLoader(NEW_LOADER, null, new NewMessageLoader());
            }
            mNewLoader.forceLoad();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceiver in onDestroy on the same activity.
        getActivity().registerReceiver(newMsgBroadcastReceiver, new IntentFilter(
                "action_has_new_message"));
    }

    @Override
    public void onDestroy() {

        getActivity().unregisterReceiver(newMsgBroadcastReceiver);

        // Runs only when the list has rows and its last row is newer than the user's summary.
        // Example: created 500 against user.created 400 updates the summary, while equal values
        // leave it as is.
        if(mAdapter.getCount() > 0) {
            Message message = mAdapter.getItemAt(mAdapter.getCount() - 1);
            if (message.created > user.created)
            {
                user.created = message.created;
                user.status = message.status;
                // Types 0 and 1 keep their text. Types 2, 3, 4 and 200 get fixed bracketed labels,
                // and any other type gets an empty string.
                switch (message.type) {
                    case 0:
                    case 1:
                        user.messageContent = message.content;
                        break;

                    case 2:
                        user.messageContent = "[图片]";
                        break;

                    case 3:
                        user.messageContent = "[音频]";
                        break;

                    case 4:
                        user.messageContent = "[视频]";
                        break;

                    case 200:
                        user.messageContent = "[订单]";
                        break;

                    default:
                        user.messageContent = "";
                        break;
                }

                user.unreadCount = 0;

                // Writes the summary by openid off the UI thread.
                new Thread(){
                    public void run()
                    {
                        ContentValues values = new ContentValues();
                        values.put("created", user.created);
                        values.put("messageContent", user.messageContent);
                        values.put("status", user.status);
                        values.put("unreadCount", user.unreadCount);

                        userDatabaseManager.updatebyKey("openid", user.openid, values);
                    }
                }.start();

                Intent intent = new Intent("action_message_user_change");
                intent.putExtra("user", user);
                // Only receivers holding the app's BROADCAST permission get the changed user.
                getActivity().sendBroadcast(intent,
                        Manifest.permission.BROADCAST);

            }
        }

        super.onDestroy();
    }

    /**
     * Reads templates ordered by _ID. When there are none, it builds them from the
     * R.array.template strings without saving them. onLoadFinished then attaches them to the list.
     */
    class TemplateLoader implements CacheLoader.LoadFeature<List<Template>>,
            LoaderManager.LoaderCallbacks<List<Template>> {

        @Override
        public Loader<List<Template>> onCreateLoader(int id, Bundle args) {
            return new CacheLoader<List<Template>>(getActivity(), this);
        }

        @Override
        public void onLoadFinished(Loader<List<Template>> loader, List<Template> templates) {
            mTemplateListAdapter.setData(templates);
            templateListView.setAdapter(mTemplateListAdapter);
        }

        @Override
        public void onLoaderReset(Loader<List<Template>> loader) {

        }

        @Override
        public List<Template> load() {
            DatabaseManager<Template> manager = new DatabaseManagerImpl<Template>(
                    DatabaseHelper.getInstance(getActivity()), Template.class);
            List<Template> templates = manager.findWithOrder(BaseColumns._ID);

            // The resource fallback is rebuilt on every load while the table stays empty.
            if (MSUtils.isListEmpty(templates))
            {
                String[] templateArray = getResources().getStringArray(R.array.template);
                templates = Lists.newArrayList();

                Template template;
                for (int i = 0; i < templateArray.length; i++)
                {
                    template = new Template();
                    template.content = templateArray[i];

                    templates.add(template);
                }
            }

            return templates;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Appends the template at the end of the text, not at the cursor, and closes the list.
        String templateContent = mTemplateListAdapter.getItemAt(position).content;
        mSendEditText.append(templateContent);
        templateListView.setVisibility(View.GONE);
        mTemplateButton.setImageResource(R.drawable.template_open);
    }

    @Override
    public Loader<List<Message>> onCreateLoader(int id, Bundle args) {
        // This fragment is the LoadFeature, so the page data comes from load().
        return new CacheLoader<List<Message>>(getActivity(), this);
    }

    @Override
    public void onLoadFinished(Loader<List<Message>> listLoader, List<Message> list) {
        // A full page means more may exist. Example: 20 rows give true, and 13 give false.
        hasMore = list.size() >= PAGE_SIZE;
        mAdapter.addHeaderData(list);
        // The first page scrolls to the bottom. Later pages select index list.size(), keeping the
        // view at the edge of the page just added.
        if (isFirstPage) {
            mMessageListView.setSelection(mMessageListView.getCount() - 1);
        } else {
            mMessageListView.setSelection(list.size());
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Message>> loader) {
    }

    @Override
    public List<Message> load() {

        // Reads page pageNo for this user with the page size set in onViewCreated.
        return mMessageDBService.getMessLists(user.openid, pageNo);
    }

    @Override
    public void onRefresh() {
        // Marks later results as older pages so the scroll position is kept.
        isFirstPage = false;
        // Waits 500 ms, ends the refresh indicator, then either loads the next page or shows a
        // toast when hasMore is false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessageListView.completeRefreshing();
                if (hasMore) {
                    pageNo++;
                    getActivity().getSupportLoaderManager()
                            .getLoader(LIST_LOADER)
                            .forceLoad();
                }
                else {
                    Toast.makeText(getActivity(), "没有更多消息！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        },
                500);
    }

    /**
     * Fetches messages newer than the adapter's cutoff row and appends them. It also marks paid
     * orders, updates the user summary, and lowers the app-wide unread count.
     */
    class NewMessageLoader implements CacheLoader.LoadFeature<List<Message>>,
            LoaderManager.LoaderCallbacks<List<Message>> {

        @Override
        public Loader<List<Message>> onCreateLoader(int id, Bundle args) {
            return new CacheLoader<List<Message>>(getActivity(), this);
        }

        @Override
        public void onLoadFinished(Loader<List<Message>> loader, List<Message> lists) {
            // A null or empty result changes nothing.
            if (lists == null || lists.size() <= 0) {
                return;
            }

            for (Message message : lists)
            {
                // A type 1 text holding "支付成功" carries an order id between the first '[' and ']'.
                // The order rows (type 200) shown for that order are marked paid, order status 7.
                if(1 == message.type
                        && (!TextUtils.isEmpty(message.content))
                        && message.content.indexOf("支付成功") != -1)
                {
                    int preIndex = message.content.indexOf("[");
                    int endIndex = message.content.indexOf("]");

                    // Needs a '[' that comes before the first ']'. Example: "x[A12]y" gives
                    // preIndex 1, endIndex 5 and orderId "A12".
                    if(preIndex != -1 && preIndex < endIndex)
                    {
                        String orderId = message.content.substring(preIndex + 1, endIndex);

                        int count = mAdapter.getCount();
                        // Scans from newest to oldest and updates every matching order row, not
                        // just the first.
                        for(int i = count - 1; i >= 0; i--)
                        {
                            Message msg = mAdapter.getItemAt(i);
                            if(200 == msg.type && msg.orders != null
                                    && orderId.equals(msg.orders.orderId))
                            {
                                msg.orders.status = 7;
                                mAdapter.update(msg, i);
                            }
                        }
                    }

                }
            }

            // Checked before appending, so the list follows new messages only if the user was
            // already at the bottom.
            boolean needScroll = mMessageListView.getLastVisiblePosition() == mMessageListView.getCount() - 1;

            mAdapter.addData(lists);
            if(needScroll)
            {
                mMessageListView.setSelection(mMessageListView.getCount() - 1);
            }

            //update user
            int count = mAdapter.getCount();
            // The newest row after appending. Its content is copied as is, whatever its type.
            Message message= mAdapter.getItemAt(count - 1);

            user.created = message.created;
            user.status = message.status;
            user.messageContent = message.content;
            user.unreadCount = 0;

            new Thread(){
                public void run()
                {
                    ContentValues values = new ContentValues();
                    values.put("created", user.created);
                    values.put("messageContent", user.messageContent);
                    values.put("status", user.status);
                    values.put("unreadCount", user.unreadCount);

                    userDatabaseManager.updatebyKey("openid", user.openid, values);
                }
            }.start();

            Intent intent = new Intent("action_message_user_change");
            intent.putExtra("user", user);
            getActivity().sendBroadcast(intent,
                    Manifest.permission.BROADCAST);

            // Lowers the unread total by the number of messages loaded. Example: 3 new messages
            // add -3.
            WelifeApplication.getInstance().addUnreadMsgCount(-lists.size());
        }

        @Override
        public void onLoaderReset(Loader<List<Message>> loader) {
        }

        /**
         * Returns null while the adapter is empty. Otherwise it walks back past rows of type 0,
         * the type sendMsg gives outgoing messages, and uses that row's created time as the
         * cutoff. Example: types [0,1,0] give position 1, and all type 0 rows give position 0.
         */
        @Override
        public List<Message> load() {
            List<Message> newMessLists = null;
            if (mAdapter != null && mAdapter.getCount() != 0) {
                int position = mAdapter.getCount() - 1;
                while (mAdapter.getItemAt(position).type == 0 && position > 0) {
                    position--;
                }

                newMessLists = mMessageDBService.getNewMessLists(user.openid,
                        mAdapter.getItemAt(position).created);
            }

            return newMessLists;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only item view types 0 and 1 open the dialog and consume the long click. A nickname that
        // equals the empty string is shown as ".".
        if((parent.getAdapter().getItemViewType(position) == 1)
                || (parent.getAdapter().getItemViewType(position) == 0))
        {
            DialogUtils.showMessageDialog(getActivity(),
                    "".equals(user.nickname)?".":user.nickname,
                    ((Message) parent.getAdapter().getItem(position)).content);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * On a touch down outside the input bar, it hides the keyboard and closes the template list
     * and emoji panel. It returns false in every case.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (shouldHideInput(mSendView, ev)) {
                hideInputMethod(getActivity());
            }
        }
        return false;
    }

    /**
     * A touch counts as inside when x lies strictly between the bar's left and right edges and y
     * is below its top. There is no bottom bound. Example: a bar at left 0, width 720 and top 1000
     * keeps the input for (300, 1100) but hides it for (300, 900).
     */
    private boolean shouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = {
                    0, 0
            };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top)
            {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing and returns false before imm is set in onViewCreated. Otherwise it returns
     * whether the input method accepted the hide request.
     */
    private boolean hideInputMethod(Context context) {
        if (imm != null) {
            if (imm.isActive()
                    && templateListView.getVisibility() == View.VISIBLE) {
                isTemplateShowing = false;
                templateListView.setVisibility(View.GONE);
                mTemplateButton.setImageResource(R.drawable.template_open);
            }

            handlePhizFragment();

            return imm.hideSoftInputFromWindow(mSendEditText.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void OnResize(int h, int oldh) {
        Ln.d("OnResize================");
        Ln.d("h:" + h);
        Ln.d("oldh:" + oldh);

        // Hides the input bar when the layout shrinks by more than 200 while the field lacks
        // focus. Example: oldh 1800 and h 1000 give 800, so the bar hides. Growth, or any resize
        // with focus, shows it.
        if(!mSendEditText.hasFocus() && (oldh - h) > 200) {
            mSendView.setVisibility(View.GONE);
        }
        else {
            mSendView.setVisibility(View.VISIBLE);
        }
    }

}
