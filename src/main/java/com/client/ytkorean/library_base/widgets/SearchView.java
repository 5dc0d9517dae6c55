/*
 * Builds a one-line field with a search label beside it and routes taps, keyboard actions and
 * focus changes to a single onSearchClick listener. The canSearch flag decides the mode. While it
 * is false, the field cannot take focus, so a tap on it or on the label is only reported as a
 * click. While it is true, the keyboard's search action or a tap on the label reports the trimmed
 * text through search(). The view starts in the tap-only mode.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box. Until searching is enabled, a tap on it only reports the tap (a list screen opens
 * its search screen from there); once enabled, the text is typed in place and the keyboard's
 * search key or the "搜索" button reports it.
 */
public class SearchView extends LinearLayout {
    private final EditText editText;
    private final TextView searchButton;
    private onSearchClick listener;
    private boolean canSearch;

    public interface onSearchClick {
        void onSearch(String text);

        void onClick();

        void onFocusChanged(boolean isSearching);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setHint("搜索快捷键");
        editText.setSingleLine(true);
        // Makes the keyboard show a search action, which the editor listener below handles.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setTextColor(Color.parseColor("#333333"));
        searchButton.setPadding(24, 0, 24, 0);
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send Enter as a key event instead of the search action id; either one
            // runs the search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        searchButton.setOnClickListener(v -> {
            if (canSearch) {
                search();
            } else if (listener != null) {
                listener.onClick();
            }
        });
        editText.setOnClickListener(v -> {
            // Once searching is enabled, a tap only places the cursor and is not reported.
            if (!canSearch && listener != null) {
                listener.onClick();
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChanged(hasFocus);
            }
        });
        // Applied last, so the field starts unfocusable and the first tap reaches onClick.
        setCanSearch(false);
    }

    private void search() {
        if (listener != null) {
            listener.onSearch(getSearchContent());
        }
    }

    public void setOnSearchClick(onSearchClick listener) {
        this.listener = listener;
    }

    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
        // All three follow the flag; without focusability a tap cannot raise the keyboard and
        // falls through to the click listener.
        editText.setFocusable(canSearch);
        editText.setFocusableInTouchMode(canSearch);
        editText.setCursorVisible(canSearch);
    }

    public void requestSearchFocus() {
        // Has an effect only after setCanSearch(true), since a view that is not focusable does not
        // take focus.
        editText.requestFocus();
    }

    public String getSearchContent() {
        // Trimmed, so input made only of whitespace yields an empty string.
        return editText.getText().toString().trim();
    }
}
