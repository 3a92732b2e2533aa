package cn.tan.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tan.lib.R;

import de.greenrobot.event.EventBus;

/**
 * Stands in for cn.tan.lib's fragment base. createView puts the page under a title bar (hidden
 * until actionBar is called, with no left button until one is set) and beneath a state layer
 * that shows loading until loadingComplete. With setUserEvent(true) before onCreate the fragment
 * receives EventBus events while it lives.
 */
public class BaseFragment extends Fragment {
    public Activity context;
    public ActionBarWidget actionBarWidget;
    public EmptyLayout emptyLayout;
    private View rootView;
    private boolean userEvent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (userEvent) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (userEvent) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public View createView(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        rootView = inflater.inflate(R.layout.tan_base_layout, container, false);
        inflater.inflate(layoutRes, (ViewGroup) rootView.findViewById(R.id.tan_content), true);
        actionBarWidget = (ActionBarWidget) rootView.findViewById(R.id.tan_action_bar);
        actionBarWidget.findViewById(R.id.back_btn).setVisibility(View.GONE);
        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.tan_empty);
        return rootView;
    }

    public void setUserEvent(boolean userEvent) {
        this.userEvent = userEvent;
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Shows the title bar with this title. */
    public ActionBarWidget actionBar(String title) {
        actionBarWidget.setVisibility(View.VISIBLE);
        return actionBarWidget.setTitle(title);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) rootView.findViewById(id);
    }

    public EmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    public void loadingComplete() {
        emptyLayout.closeLayout();
    }

    public void JudgeEmpty(int count) {
        emptyLayout.JudgeEmpty(count, 0, EmptyLayout.EMPTY, null, null);
    }
}
