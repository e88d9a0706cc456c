/*
 * Builds and wires a feedback form made of eight checkboxes, a text field, a send button, a back
 * button and four linear layouts. onCreateView inflates the layout, collects every required view
 * into a FeedbackBinding held in the binding field, and stops with a NullPointerException naming
 * the first view it could not get. The fragment lifecycle calls onViewCreated after onCreateView
 * returns, and onViewCreated reads that binding to attach click listeners and a text watcher. The
 * watcher keeps the send button clickable only while the text field holds at least one character.
 */
package com.example.talnoren.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talnoren.analogclock.digitalclock.R;

import e.b_2;

import m3.FeedbackBinding;

import r3.FeedbackClickListener;
import r3.ViewTintHelper;

public final class FeedbackFragment extends Fragment {
    /**
     * Assigned only once onCreateView has obtained every view; onViewCreated and the text watcher
     * read it afresh each time and treat a null value as fatal.
     */
    public FeedbackBinding binding;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o6.e_2.f(inflater, "inflater");
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // manager attaches the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_feedback, container, false);
        // missingId always holds the id of the lookup being tried, so when a lookup yields null
        // the exception at the end names exactly that view; for example, a null result for check3
        // leaves missingId at R.id.check3.
        int missingId = R.id.check1;
        CheckBox checkBox = (CheckBox) b_2.j(inflate, R.id.check1);
        if (checkBox != null) {
            missingId = R.id.check2;
            CheckBox checkBox2 = (CheckBox) b_2.j(inflate, R.id.check2);
            if (checkBox2 != null) {
                missingId = R.id.check3;
                CheckBox checkBox3 = (CheckBox) b_2.j(inflate, R.id.check3);
                if (checkBox3 != null) {
                    missingId = R.id.check4;
                    CheckBox checkBox4 = (CheckBox) b_2.j(inflate, R.id.check4);
                    if (checkBox4 != null) {
                        missingId = R.id.check5;
                        CheckBox checkBox5 = (CheckBox) b_2.j(inflate, R.id.check5);
                        if (checkBox5 != null) {
                            missingId = R.id.check6;
                            CheckBox checkBox6 = (CheckBox) b_2.j(inflate, R.id.check6);
                            if (checkBox6 != null) {
                                missingId = R.id.check7;
                                CheckBox checkBox7 = (CheckBox) b_2.j(inflate, R.id.check7);
                                if (checkBox7 != null) {
                                    // The eighth checkbox is taken from R.id.check9; no lookup
                                    // uses a check8 id, and this view is later reached through the
                                    // binding as check9.
                                    missingId = R.id.check9;
                                    CheckBox checkBox8 = (CheckBox) b_2.j(inflate, R.id.check9);
                                    if (checkBox8 != null) {
                                        missingId = R.id.feedbackBackButton;
                                        ImageView imageView = (ImageView) b_2.j(inflate, R.id.feedbackBackButton);
                                        if (imageView != null) {
                                            missingId = R.id.feedback_send_button;
                                            Button button = (Button) b_2.j(inflate, R.id.feedback_send_button);
                                            if (button != null) {
                                                missingId = R.id.feedback_textview;
                                                EditText editText = (EditText) b_2.j(inflate, R.id.feedback_textview);
                                                if (editText != null) {
                                                    missingId = R.id.linearLayout3;
                                                    LinearLayout linearLayout = (LinearLayout) b_2.j(inflate, R.id.linearLayout3);
                                                    if (linearLayout != null) {
                                                        missingId = R.id.linearLayout4;
                                                        LinearLayout linearLayout2 = (LinearLayout) b_2.j(inflate, R.id.linearLayout4);
                                                        if (linearLayout2 != null) {
                                                            missingId = R.id.linearLayout5;
                                                            LinearLayout linearLayout3 = (LinearLayout) b_2.j(inflate, R.id.linearLayout5);
                                                            if (linearLayout3 != null) {
                                                                missingId = R.id.linearLayout6;
                                                                LinearLayout linearLayout4 = (LinearLayout) b_2.j(inflate, R.id.linearLayout6);
                                                                if (linearLayout4 != null) {
                                                                    // Casting the inflated root requires the layout's
                                                                    // top element to be a ConstraintLayout; otherwise a
                                                                    // ClassCastException is thrown instead of the
                                                                    // missing-view error.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    // The views are passed positionally, root first and
                                                                    // then in lookup order, so the argument order
                                                                    // decides which binding field each view ends up in.
                                                                    this.binding = new FeedbackBinding(constraintLayout, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, imageView, button, editText, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                                                                    o6.e_2.e(constraintLayout, "binding.root");
                                                                    return constraintLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above;
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Depends on binding having been assigned by onCreateView; a null field leads to o6.e_2.l and
     * then throw null, which the language turns into a NullPointerException.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        o6.e_2.f(view, "view");
        FeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            o6.e_2.l("binding");
            throw null;
        }
        // Every listener is built with this fragment plus an integer code; the eleven codes 0
        // through 10 used below are all distinct.
        feedbackBinding.feedbackBackButton.setOnClickListener(new FeedbackClickListener(this, 0));
        // Because setOnClickListener also makes a view clickable, the send button accepts clicks
        // from here until the text watcher below first runs.
        feedbackBinding.feedbackSendButton.setOnClickListener(new FeedbackClickListener(this, 2));
        // The checkboxes get codes 3 to 10 in the same order as their ids, with check9 taking 10.
        feedbackBinding.check1.setOnClickListener(new FeedbackClickListener(this, 3));
        feedbackBinding.check2.setOnClickListener(new FeedbackClickListener(this, 4));
        feedbackBinding.check3.setOnClickListener(new FeedbackClickListener(this, 5));
        feedbackBinding.check4.setOnClickListener(new FeedbackClickListener(this, 6));
        feedbackBinding.check5.setOnClickListener(new FeedbackClickListener(this, 7));
        feedbackBinding.check6.setOnClickListener(new FeedbackClickListener(this, 8));
        feedbackBinding.check7.setOnClickListener(new FeedbackClickListener(this, 9));
        feedbackBinding.check9.setOnClickListener(new FeedbackClickListener(this, 10));
        // Replaces the back button listener set above
        feedbackBinding.feedbackBackButton.setOnClickListener(new FeedbackClickListener(this, 1));
        // Only onTextChanged does any work; the other two callbacks are required by the
        // TextWatcher interface and are left empty.
        feedbackBinding.feedbackTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the length matters: typing "a" gives length 1 and enables clicks, and
                // deleting it back to length 0 disables them. Both branches apply the same
                // R.color.text_color_selected tint, so only clickability differs.
                if (String.valueOf(charSequence).length() > 0) {
                    // The binding field is re-read on every text change rather than captured once,
                    // so a null field at that moment is fatal in the same way as in onViewCreated.
                    FeedbackBinding current = FeedbackFragment.this.binding;
                    if (current == null) {
                        o6.e_2.l("binding");
                        throw null;
                    }
                    ViewTintHelper.applyColor(FeedbackFragment.this, R.color.text_color_selected, current.feedbackSendButton);
                    FeedbackBinding updated = FeedbackFragment.this.binding;
                    if (updated == null) {
                        o6.e_2.l("binding");
                        throw null;
                    }
                    updated.feedbackSendButton.setClickable(true);
                    return;
                }
                // Empty-text branch: reached when the field is cleared, which turns off send
                // button clicks after the same tint call.
                FeedbackBinding current = FeedbackFragment.this.binding;
                if (current == null) {
                    o6.e_2.l("binding");
                    throw null;
                }
                ViewTintHelper.applyColor(FeedbackFragment.this, R.color.text_color_selected, current.feedbackSendButton);
                FeedbackBinding updated = FeedbackFragment.this.binding;
                if (updated == null) {
                    o6.e_2.l("binding");
                    throw null;
                }
                updated.feedbackSendButton.setClickable(false);
            }
        });
    }
}
