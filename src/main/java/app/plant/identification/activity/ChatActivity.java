/*
 * Chat-style feedback screen shown as a full-width window anchored to the bottom. initView
 * restores the message list saved as JSON under "chat_data_json", adds a help card on a first
 * visit and a feedback card when feedback applies, and onDestroy writes the whole list back, so
 * cards added here persist across visits. onClick appends the user's text messages and, on the
 * first send, schedules a delayed message on ActivityHandler whose code depends on hasSentPlant.
 * ResultActivity.instance is read and updated to remember that the chat has been shown.
 */
package app.plant.identification.activity;

import app.plant.callback.BackPressedCallback;
import app.plant.callback.InputTextWatcher;
import app.plant.callback.ActivityHandler;

import model.LabeledValue;

import app.ui.dialog.UriModelLoaderFactory;

import helper.PrefsHelper;

import app.logdata.LogDataStore;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.adapter.ChatAdapter;
import app.plant.identification.common.BaseActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public class ChatActivity extends BaseActivity implements View.OnClickListener {
    public final ArrayList messages = new ArrayList();
    public ImageView backButton;
    public RecyclerView chatView;
    public EditText inputText;
    public CardView sendButton;
    public TextView hintText;
    public View contentView;
    public ChatAdapter chatAdapter;
    /**
     * Decides which delayed message a send schedules: 11 while this is false, 12 once it is true.
     */
    public boolean hasSentPlant = false;
    /**
     * Loaded from the "hasEnterFeedBack" preference in initView.
     */
    public boolean hasEnteredFeedback = false;
    public final Gson gson = new Gson();
    public final ActivityHandler handler = new ActivityHandler(this, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return null;
    }

    @Override
    public final void initView() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));

        backButton = findViewById(R.id.btnBack);
        chatView = findViewById(R.id.chatView);
        inputText = findViewById(R.id.enterText);
        sendButton = findViewById(R.id.btnSend);
        contentView = findViewById(R.id.content);
        hintText = findViewById(R.id.hintText);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        contentView.setOnClickListener(this);

        inputText.requestFocus();
        inputText.addTextChangedListener(new InputTextWatcher(this, 0));

        // An empty or missing value skips parsing and leaves the list empty.
        String json = PrefsHelper.getInstance().getString("chat_data_json", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new PlantListTypeToken().getType();
            messages.addAll(gson.fromJson(json, type));
        }

        hasEnteredFeedback = PrefsHelper.getInstance().getBoolean("hasEnterFeedBack", false);

        {
            // Register a layout for each chat item type
            chatAdapter = new ChatAdapter(messages) {{
                // Five view types, 0 to 4, are registered; the messages this class creates use
                // codes 0, 1 and 3.
                addItemType(0, R.layout.item_lena_view_help);
                addItemType(1, R.layout.item_lena_feedback);
                addItemType(2, R.layout.item_lena_text);
                addItemType(3, R.layout.item_chat_text_user);
                addItemType(4, R.layout.item_chat_pic);
            }};
            chatAdapter.activity = this;
            chatAdapter.activityHolder = new ScreenCallback(this, 4);
            chatView.setLayoutManager(new LinearLayoutManager(this));
            chatView.setAdapter(chatAdapter);

            // Only on a first visit, meaning no saved history and no stored feedback flag; the
            // display of the help card is logged.
            if (!hasEnteredFeedback && messages.size() == 0) {
                messages.add(new LabeledValue(0, "", ""));
                LogDataStore.saveLogs("normal_page", "feedback_sub", "help", "interaction", "display");
            }

            // chatShown is read here before it is set below, so the first open from a
            // ResultActivity skips this branch, and a later open while chatShown stays set takes
            // it.
            boolean shouldAskFeedback = hasEnteredFeedback || (ResultActivity.instance != null && ResultActivity.instance.chatShown);
            if (shouldAskFeedback) {
                boolean hasFeedbackAlready = false;
                // Saved history is reloaded on every open, so this scan stops a second code-1 card
                // from being appended on each visit.
                Iterator iterator = messages.iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    if (((LabeledValue) iterator.next()).code == 1) {
                        hasFeedbackAlready = true;
                        break;
                    }
                }
                if (!hasFeedbackAlready) {
                    messages.add(new LabeledValue(1, "", ""));
                    LogDataStore.saveLogs("normal_page", "feedback_sub", "send_plant", "interaction", "display");
                }
                // Set even when a feedback card already existed, so sends from now on schedule
                // message 12.
                hasSentPlant = true;
            }

            if (ResultActivity.instance != null && !ResultActivity.instance.chatShown) {
                ResultActivity.instance.chatShown = true;
            }
            chatAdapter.notifyDataSetChanged();
        }

        // Logged on every open.
        LogDataStore.saveLogs("normal_page", "feedback_sub", "sent", "interaction", "display");
    }

    @Override
    public void onClick(View view) {
        // A click on any of the three views hides the soft keyboard first; a tap on the content
        // area does nothing else.
        IBinder token = getCurrentFocus() == null ? null : getCurrentFocus().getWindowToken();
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (view == backButton) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (view == sendButton) {
            // Empty input is ignored.
            if (inputText.getText().length() > 0) {
                LogDataStore.saveLogs("normal_page", "feedback_sub", "sent", "interaction", "click");
                LabeledValue msg = new LabeledValue(3, "", inputText.getText().toString());
                messages.add(msg);
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the last index, for example position 3 when there are 4 items, so the
                // new message is visible.
                chatView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                // The input is cleared only after its text has been copied into the message.
                inputText.getText().clear();

                // The delayed message is scheduled only when the hint is not yet visible; once it
                // is shown, further sends just add messages.
                if (hintText.getVisibility() != View.VISIBLE) {
                    hintText.setVisibility(View.VISIBLE);
                    if (!hasSentPlant) {
                        hasSentPlant = true;
                        // Delayed by 1000 ms.
                        handler.sendEmptyMessageDelayed(11, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(12, 1000);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Saves every message, including the help and feedback cards, so the next initView
        // restores them and does not add them again.
        PrefsHelper.getInstance().putString("chat_data_json", gson.toJson(messages));
        super.onDestroy();
    }
}
