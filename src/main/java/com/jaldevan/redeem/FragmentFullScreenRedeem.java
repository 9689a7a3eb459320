/*
 * Shows a redeem button. Tapping it posts a completeDailyTask request, and success is celebrated
 * with a confetti burst. init finds the views, builds a drawable shape used as one of the confetti
 * shapes, and wires the click. The click passes an empty string as dailyTaskDetId. On success the
 * button is hidden, so it cannot be tapped again from this view; otherwise a warning or error
 * dialog from ClassGlobal is shown.
 */
package com.jaldevan.redeem;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.MyRetrofit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFullScreenRedeem extends Fragment {
    View rootView;
    /**
     * konfettiView and drawableShape are set in init and read in onResponse, so the request must
     * be started only after init has run.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    TextView tvRedeem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_fullscreen_redeem, container, false);
        init();
        return rootView;
    }

    private void init()
    {
        konfettiView = rootView.findViewById(R.id.konfettiView);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_heart_broken_24);
        // The second argument lets konfetti tint the heart drawable with the party colours, like
        // the square and circle shapes.
        drawableShape = new Shape.DrawableShape(drawable, true);
        tvRedeem = rootView.findViewById(R.id.tvRedeem);
        tvRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeDailyTask("");
            }
        });
    }

    /**
     * dailyTaskDetId is sent as the only request parameter. The progress dialog cannot be
     * cancelled and is closed by whichever callback runs.
     */
    private void completeDailyTask(String dailyTaskDetId) {

        final ProgressDialog dia = new ProgressDialog(getActivity());
        dia.setTitle(R.string.app_name);
        dia.setMessage("Wait while loading..!!");
        dia.setCancelable(false);
        dia.show();

        Map<String, String> params = new HashMap<>();
        params.put("dailyTaskDetId", dailyTaskDetId);

        Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().completeDailyTask(params);
        call.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                String strMsg;
                dia.dismiss();
                try {
                    // getMessage is called on the body before any null check, so a null body
                    // throws and the catch shows the generic error. An empty or null message falls
                    // back to "Something went wrong..!".
                    strMsg = (response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? "Something went wrong..!" : response.body().getMessage();
                    if (response.body() != null && response.body().getStatus()) {
                        // The emitter runs for 200 milliseconds and releases at most 200
                        // particles. With a spread of 360 they fly in every direction from the top
                        // centre (relative position 0.5, 0.0), at speeds from 0 to 30.
                        EmitterConfig emitter = new Emitter(200, TimeUnit.MILLISECONDS).max(200);
                        konfettiView.start(new PartyFactory(emitter)
                                .spread(360)
                                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                                .setSpeedBetween(0f, 30f)
                                .position(new Position.Relative(0.5, 0.0)).build());
                        // Hide the redeem button once the task is completed
                        tvRedeem.setVisibility(View.GONE);

                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                dia.dismiss();
                // A network or parse failure leaves the button visible, so the user can tap again.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }
}
