/*
 * Screen with three text labels and one button that opens LoginActivity. onCreateView only
 * inflates fragment_news and binds the views. All styling and the click listener are set in
 * onAttach, so they are redone on each attach. Both onAttach and onRestoreViewState create
 * EventMessage codes 14, 6 and 24 for the default EventBus.
 */
package pl.galvafen.app.controllers.user_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import app.core.common.events.messages.EventMessage;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LoginAlertController extends Controller {

    @BindView(R.id.bottomView)
    protected AppCompatTextView text;
    @BindView(R.id.bottom_description)
    protected AppCompatTextView text1;
    @BindView(R.id.bottom_separator)
    protected AppCompatTextView text2;
    /**
     * Named deleteBtn, but on this screen it opens the login activity.
     */
    @BindView(R.id.edittext_surname_entry)
    protected AppCompatButton deleteBtn;

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(6));
        EventBus.getDefault().a(new EventMessage(24));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(6));
        EventBus.getDefault().a(new EventMessage(24));

        Tools.applyFont(Tools.FontWeight.bold, text, deleteBtn);
        Tools.applyFont(Tools.FontWeight.regular, text1, text2);
        // Tools.scaleTextSize gets the current Activity, which must therefore be attached: text1
        // and text2 take factor 1.2, and text takes 1.4.
        Tools.scaleTextSize(getActivity(), 1.2f, new TextView[]{text2, text1});
        Tools.scaleTextSize(getActivity(), 1.4f, new TextView[]{text});

        // Opens LoginActivity; this controller is neither popped nor finished here.
        deleteBtn.setOnClickListener(view1 -> { startActivity(new Intent(getActivity(), LoginActivity.class));});
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
