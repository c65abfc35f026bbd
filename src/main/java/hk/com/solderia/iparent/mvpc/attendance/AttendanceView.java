/*
 * Shows a student list, an attendance code image with a loading spinner, and a radio group for
 * choosing the code type. The host sets the type and the image through chained setters and hears
 * radio taps through OnSwitchCodeType. The setters post their widget changes with
 * Runner.runOnUiThread, but mCodeType is written at once, so the tap listener can tell a user's
 * tap from a change made by setCodeType.
 */
package hk.com.solderia.iparent.mvpc.attendance;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.com.solderia.backend.util.runner.Runner;
import hk.com.solderia.iparent.R;

/**
 * The attendance code screen: the student list, the student's code and the switch between the
 * code types (0 = barcode, 1 = QR code). Its setters chain and may be called from any thread.
 */
public class AttendanceView extends LinearLayout {

    public interface OnSwitchCodeType {
        void onSwitchCodeType(int type);
    }

    private ImageView mCodeView;
    private ProgressBar mLoadingView;
    private RadioGroup mCodeTypeView;
    private OnSwitchCodeType mOnSwitchCodeType;
    /**
     * Volatile because setters may write it off the UI thread while the radio listener reads it on
     * the UI thread.
     */
    private volatile int mCodeType;

    public AttendanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The widgets are looked up only here, so every setter needs inflation to have finished
        // first.
        mCodeView = findViewById(R.id.attendance_code);
        mLoadingView = findViewById(R.id.attendance_code_loading);
        mCodeTypeView = findViewById(R.id.attendance_code_type);
        mCodeTypeView.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the barcode button counts as 1, the QR code.
            int type = checkedId == R.id.attendance_code_barcode ? 0 : 1;
            // setCodeType stores the type before posting the check, so the radio change it causes
            // finds type equal to mCodeType and is not reported back; only a user tap to the other
            // type is.
            if (type != mCodeType && mOnSwitchCodeType != null) {
                mOnSwitchCodeType.onSwitchCodeType(type);
            }
        });
    }

    public void onSwitchCodeType(OnSwitchCodeType onSwitchCodeType) {
        mOnSwitchCodeType = onSwitchCodeType;
    }

    public StudentListView getStudentListView() {
        return (StudentListView) findViewById(R.id.attendance_student_list);
    }

    public int getCodeType() {
        return mCodeType;
    }

    public AttendanceView setCodeType(int type) {
        mCodeType = type;
        Runner.runOnUiThread(() -> mCodeTypeView.check(type == 0 ? R.id.attendance_code_barcode : R.id.attendance_code_qrcode));
        return this;
    }

    public AttendanceView setCode(Bitmap code) {
        Runner.runOnUiThread(() -> mCodeView.setImageBitmap(code));
        return this;
    }

    public AttendanceView resetCode() {
        return setCode(null);
    }

    public AttendanceView showLoadingCode() {
        Runner.runOnUiThread(() -> mLoadingView.setVisibility(View.VISIBLE));
        return this;
    }

    public AttendanceView hideLoadingCode() {
        Runner.runOnUiThread(() -> mLoadingView.setVisibility(View.GONE));
        return this;
    }
}
