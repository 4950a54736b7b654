/*
 * Decides whether to show a rate-the-app dialog, shows it, and records the user's choice in one
 * stored string through SharedPreferencesHelper. That string holds either a state marker or the
 * date of the last postponement or first launch. show() reads it through shouldShowDialog(); the
 * dialog callbacks overwrite it. setContext must be given an AppCompatActivity before show() runs,
 * and onReviewSendSuccess acts on the dialog made by the last show().
 */
package com.garvenor.dornet.ui.rate;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenor.dornet.utils.DateUtils;
import com.garvenor.dornet.utils.SharedPreferencesHelper;

import java.util.Date;

import javax.inject.Inject;

public class AppRater {

    @SuppressWarnings("unused")
    private static final String TAG = AppRater.class.getSimpleName();

    /**
     * This is the minimum number of days between the stored date and today before the dialog may
     * appear.
     */
    private final long mDaysToPrompt = 3;

    private static final String APP_RATE_WAS_DECLINED = "app_rate_was_declined";
    /**
     * This marker is the stored value that shouldShowDialog treats as a first run.
     */
    public static final String APP_WAS_NEVER_RATED = "app_was_never_rated";
    private static final String APP_WAS_RATED = "app_was_rated";

    private final SharedPreferencesHelper mPreferenceManager;
    private Context mContext;
    private AppRaterListener mListener;
    private RateDialog mRateDialog;

    public void setListener(AppRaterListener mListener) {
        this.mListener = mListener;
    }

    @Inject
    public AppRater(SharedPreferencesHelper preferenceManager) {
        mPreferenceManager = preferenceManager;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The Context is cast to AppCompatActivity only when the dialog is due, so setContext must be
     * called first with an activity of that type.
     */
    public void show() {
        if (shouldShowDialog()) {
            mRateDialog = RateDialog.Companion.newInstance();
            mRateDialog.setListener(new RateDialog.RateDialogListener() {
                @Override
                public void onNegativeClicked() {
                    mPreferenceManager.saveSpDate(APP_RATE_WAS_DECLINED);
                    mRateDialog.dismiss();
                }

                @Override
                public void onPostponedClicked() {
                    // Saving today's date restarts the wait, so the dialog comes back only after
                    // mDaysToPrompt days.
                    mPreferenceManager.saveSpDate(DateUtils.convertDateToString(new Date()));
                    mRateDialog.dismiss();
                }

                @Override
                public void onAppRated() {
                    // Saving the rated marker stops shouldShowDialog from ever showing the dialog
                    // again. The listener is told only after the dialog is dismissed.
                    mPreferenceManager.saveSpDate(APP_WAS_RATED);
                    mRateDialog.dismiss();
                    if (mListener != null) {
                        mListener.onAppRated();
                    }
                }
            });
            mRateDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), RateDialog.class.getName());
        }
    }

    // The stored value is either one of the state markers or the date of the last prompt.
    private boolean shouldShowDialog() {
        final String spDate = mPreferenceManager.getSpDate();
        boolean shouldShow = true;
        switch (spDate) {
            case APP_RATE_WAS_DECLINED:
                shouldShow = false;
                break;
            case APP_WAS_RATED:
                shouldShow = false;
                break;
            case APP_WAS_NEVER_RATED: {
                // First run: remember today and wait before prompting
                mPreferenceManager.saveSpDate(DateUtils.convertDateToString(new Date()));
                shouldShow = false;
                break;
            }
            default: {
                // Any other stored value is read as a date. For example, if getDifferenceInDays
                // reports 2 days between it and today, then 2 < 3 and the dialog is held back; at
                // 3 or more it is shown.
                if (DateUtils.getDifferenceInDays(spDate, DateUtils.convertDateToString(new Date())) < mDaysToPrompt) {
                    shouldShow = false;
                }
                break;
            }
        }
        return shouldShow;
    }

    public interface AppRaterListener {
        void onAppRated();
    }

    /**
     * This dismisses the dialog from the most recent show(), so it must only be called after
     * show() has created one.
     */
    public void onReviewSendSuccess() {
        mRateDialog.dismiss();
    }

}
