/*
 * Inflates its layout once in the constructor and sets it as the sheet's content. setItems builds
 * a new adapter on each call, checks the row whose value equals the selected value, and wires row
 * clicks to close the sheet and pass on the value. setTitle shows the header only when there is
 * text. setItems should be called before the sheet is shown.
 */
package hk.com.solderia.ischool.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.List;

/**
 * A bottom sheet listing values under a title. The current value is checked; tapping a row
 * closes the sheet and hands its value to the listener.
 */
public class RecyclerViewBottomSheetDialog<T> extends BottomSheetDialog {

    private final TextView txtTitle;
    private final RecyclerView recyclerView;
    /**
     * Replaced on every setItems; the click handler reads this field when a row is clicked.
     */
    private FlexibleAdapter<CheckableImageItem<T>> adapter;

    public RecyclerViewBottomSheetDialog(Context context) {
        // Defaults to the standard divider drawable and content background colour.
        this(context, R.drawable.divider, R.color.backgroundContent);
    }

    public RecyclerViewBottomSheetDialog(Context context, @DrawableRes int dividerRes, @ColorRes int backgroundColorRes) {
        this(context, dividerRes, backgroundColorRes, BottomSheetBehavior.PEEK_HEIGHT_AUTO);
    }

    /**
     * The divider may be a drawable or a colour resource; the peek height is in pixels or
     * BottomSheetBehavior.PEEK_HEIGHT_AUTO (-1).
     */
    public RecyclerViewBottomSheetDialog(Context context, int dividerRes, @ColorRes int backgroundColorRes, int peekHeight) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_bottom_sheet_dialog, null);
        view.setBackgroundResource(backgroundColorRes);
        txtTitle = view.findViewById(R.id.txt_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // dividerRes is passed straight to the decoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), dividerRes));
        setContentView(view);

        getBehavior().setPeekHeight(peekHeight);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        txtTitle.setText(title);
        // A null or empty title hides the header row.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setItems(List<CheckableImageItem<T>> items, T selected, Listener<T> listener) {
        // The cast gives the lambda its target type.
        adapter = new FlexibleAdapter<>(items, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // Read at click time, this is the adapter built by this call.
            CheckableImageItem<T> item = adapter.getItem(position);
            // The sheet closes before the listener runs.
            dismiss();
            if (item != null) {
                listener.onSelect(item.getItem());
            }
            // Returning false leaves the row's activation unchanged, so no extra toggling happens
            // on a row that is closing.
            return false;
        });

        // indexOf compares with equals; a null item list or an unmatched value gives -1, and then
        // nothing is checked.
        int selectedPosition = Stream.ofNullable(items).map(CheckableImageItem::getItem).toList().indexOf(selected);
        if (selectedPosition >= 0) {
            // Marks the current value's row as checked.
            adapter.addSelection(selectedPosition);
        }
        recyclerView.setAdapter(adapter);
    }

    public interface Listener<T> {
        void onSelect(T item);
    }
}
