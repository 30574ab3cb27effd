/*
 * Keeps a custom, centred Toast inside a retained framework Fragment. onCreate builds the toast
 * and inflates its layout, so the setters and show() must only be called after the fragment is
 * created. setIcon and setMessage fill in and reveal the icon and text views, and show() also
 * reveals a spacer between them when both are visible.
 */
package com.brivitro.framework.zmas.window.api.toast;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.framework.zmas.window.api.R;

public class ToastFragment extends Fragment {
    /**
     * Threshold in milliseconds used by setDuration to choose between the two Toast lengths.
     */
    public static final int SHORT_DELAY = 3000;
    private Toast mToast;
    private View mToastView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the same Toast and view across configuration changes.
        setRetainInstance(true);

        mToast = new Toast(getActivity());
        mToast.setGravity(Gravity.CENTER, 0, 0);

        LayoutInflater inflate = LayoutInflater.from(getActivity());
        mToastView = inflate.inflate(R.layout.zmas_toast_view_layout, null);
        mToast.setView(mToastView);
    }


    public void setDuration(int duration) {
        // Only a value above 3000 picks LENGTH_LONG; for example, 3500 gives LONG, while 3000
        // gives SHORT.
        mToast.setDuration(duration > SHORT_DELAY ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void setIcon(int icon) {
        // -1 means no icon, and the image view keeps the visibility set in the layout.
        if (icon == -1) {
            return;
        }
        AppCompatImageView imageView = mToastView.findViewById(R.id.ivIcon);
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);

    }

    public void setMessage(String msg) {
        // Only null is skipped; an empty string still makes the text view visible.
        if (msg == null) {
            return;
        }
        AppCompatTextView textView = mToastView.findViewById(R.id.tvMessage);
        textView.setText(msg);
        textView.setVisibility(View.VISIBLE);

    }

    public void show() {
        // The spacer is only ever set visible here, never hidden again, so it stays shown on later
        // calls.
        if (mToastView.findViewById(R.id.ivIcon).getVisibility() == View.VISIBLE
                && mToastView.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE) {
            mToastView.findViewById(R.id.space).setVisibility(View.VISIBLE);
        }

        mToast.show();
    }
}
