/*
 * Edits the list of message templates stored in the database through a DatabaseManager.
 * onViewCreated starts a support loader whose CacheLoader is given this fragment as its
 * LoadFeature, so load() supplies the data. When the table is empty, load() first seeds it from
 * the template string array. onLoadFinished hands the list and the editor container to the
 * injected TemplateEditListAdapter. The title bar's save button takes the edited templates from
 * the adapter and writes them back on a background thread.
 */
package com.tencent.life.msp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.adapter.TemplateEditListAdapter;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.core.cache.CacheLoader;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.model.Template;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.widget.TitleBar;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 编辑模版界面
 */

public class TemplateFragment extends BaseFragment implements CacheLoader.LoadFeature<List<Template>>,
        LoaderManager.LoaderCallbacks<List<Template>> {

    private Loader<List<Template>> templateLoader;

    @InjectView(R.id.editor_line)
    private LinearLayout mEditorLine;

    @Inject
    private TemplateEditListAdapter mAdapter;

    /**
     * Created in onViewCreated before the loader starts, since load() and the save thread both use
     * it.
     */
    private DatabaseManager<Template> mDatabaseManager;

    private InputMethodManager mInputMethodManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_template, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());
        mDatabaseManager = new DatabaseManagerImpl<Template>(DatabaseHelper.getInstance(getActivity()), Template.class);
        // Loader id 1 in the activity's support LoaderManager; initLoader reuses an existing
        // loader with that id, and forceLoad makes it fetch again each time the view is created.
        templateLoader = getActivity().getSupportLoaderManager().initLoader(1, null, this);
        templateLoader.forceLoad();
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void updateTitleBar(final TitleBar titleBar) {
        // Turns the right title button into a text button labelled save; its clicks are handled
        // under R.id.titlebar_right in onTitleButtonClick.
        titleBar.build(R.id.titlebar_right)
            .setBgDrawable(R.drawable.bg_setting_selectable)
            .setType(TitleBar.ButtonType.TYPE_COMMON_TEXT)
            .setText(R.string.save);
        titleBar.setBgId(R.drawable.msg_title_bg).setTitleString(R.string.template)
            .commit();
    }

    @Override
    public void onTitleButtonClick(final View clickedButton) {
        switch (clickedButton.getId()) {
            case R.id.titlebar_right:
                // The edited list is taken on the UI thread before the thread starts, so the
                // background update works only on this snapshot and the database manager.
                final List<Template> templates = mAdapter.saveItemTemplates();
                new Thread() {
                    @Override
                    public void run() {
                        mDatabaseManager.updateList(templates);
                    }
                }.start();
                // The keyboard is hidden only when the input method is active and some view has
                // focus, because the focused view supplies the window token.
                View currentFocus = getActivity().getCurrentFocus();
                if (mInputMethodManager.isActive() && currentFocus != null)
                    mInputMethodManager.hideSoftInputFromWindow(currentFocus
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                // Other title buttons keep BaseFragment's handling.
                super.onTitleButtonClick(clickedButton);
                break;
        }
    }

    @Override
    public Loader<List<Template>> onCreateLoader(final int id, final Bundle args) {
        return new CacheLoader<List<Template>>(getActivity(), this);
    }

    @Override
    public void onLoadFinished(final Loader<List<Template>> loader, final List<Template> templates) {
        mAdapter.setData(templates);
        mAdapter.setParent(mEditorLine);

    }

    @Override
    public void onLoaderReset(final Loader<List<Template>> loader) {
    }

    @Override
    public List<Template> load() {
        // Rows are sorted by _ID, so templates come back in insertion order.
        List<Template> templates = mDatabaseManager.findWithOrder(BaseColumns._ID);
        // For example, a template array of 5 strings on an empty table yields 5 new Template
        // objects with only content set, inserted in one insertList call.
        if (MSUtils.isListEmpty(templates)) {
            String[] templateArray = getResources().getStringArray(R.array.template);
            templates = Lists.newArrayList();
            for (int i = 0; i < templateArray.length; i++) {
                Template template = new Template();
                template.content = templateArray[i];
                templates.add(template);
            }
            mDatabaseManager.insertList(templates);
            // Read back after inserting so the returned list is the stored rows in _ID order
            // rather than the unsaved objects.
            templates = mDatabaseManager.findWithOrder(BaseColumns._ID);
        }
        return templates;
    }
}
