/*
 * Gives every page a vertical column inside a ScrollView and two tools: addLine, which appends a
 * label/value row, and api() with Rows, which fetches data and redraws the column. Subclasses must
 * call addLine only after onCreateView has set page, so they do it in onViewCreated or later. Each
 * page enqueues a Rows subclass, and its show method fills the cleared column.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api.ApiInterface;

import com.jalvador.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base of the app's pages: a scrolling column of lines, each a label and its value.
 */
public class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs; every addLine call and every successful Rows response writes
     * into it.
     */
    public LinearLayout page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(24, 8, 24, 8);
        scrollView.addView(page);
        return scrollView;
    }

    /**
     * Adds a line with this label and returns the TextView that holds its value.
     */
    public final TextView addLine(String label) {
        LinearLayout line = new LinearLayout(getContext());
        line.setPadding(0, 16, 0, 16);
        TextView labelText = new TextView(getContext());
        labelText.setText(label);
        labelText.setTextColor(0xFF1B5E20);
        TextView valueText = new TextView(getContext());
        valueText.setPadding(24, 0, 0, 0);
        // A width of zero with weight 1 makes the value take all the room the label leaves, so a
        // long value wraps beside its label.
        valueText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        line.addView(labelText);
        line.addView(valueText);
        page.addView(line);
        return valueText;
    }

    /**
     * The API under api_url; its callbacks run on the main thread, as on a device.
     */
    public final ApiInterface api() {
        // A new Retrofit is built on every call, and posting its callbacks through the main looper
        // lets Rows touch views directly.
        return new Retrofit.Builder()
                .baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(ApiInterface.class);
    }

    /**
     * Shows a 200 answer in place of the page's old lines; another code shows the api_error toast.
     */
    public abstract class Rows<T> implements Callback<T> {
        public abstract void show(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A response that arrives after the view is gone is dropped, because page belongs to
            // the destroyed view.
            if (getView() == null) {
                return;
            }
            if (response.code() == 200) {
                // The old lines are cleared first, so a reload replaces the column instead of
                // adding to it.
                page.removeAllViews();
                show(response.body());
            } else {
                Toast.makeText(getContext(), getString(R.string.api_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failed call is only logged, and the page keeps whatever it already showed.
            Log.e("onFailure ", "" + t.getMessage());
        }
    }
}
