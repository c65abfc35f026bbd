package hk.com.solderia.ischool.widget.imageslider.imagecards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.message.data.ImageItem;

import java.util.List;

/**
 * The attachments of a message as a list of cards; tapping a card reports its index.
 */
public class ImageCardsView extends RecyclerView {

    public interface Listener {
        void onClickImageCard(int index, ImageItem imageItem);
    }

    public ImageCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Shows the cards and scrolls to the one at the index.
     */
    public void setImageCards(List<ImageCardItem> items, int index, RequestManager requestManager, Listener listener) {
        for (ImageCardItem item : items) {
            item.setRequestManager(requestManager);
        }
        setAdapter(new FlexibleAdapter<>(items, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            listener.onClickImageCard(position, items.get(position).getImageItem());
            return true;
        }));
        scrollToPosition(index);
    }
}
