/*
 * Shows the selected centre's map image on the whole screen. On creation it reads the selected
 * centre record from the injected CenterService, titles the screen with the centre name in the
 * application's locale, and loads the map URL into the image with Glide behind a placeholder.
 * Pressing Up closes the screen.
 */
package hk.com.solderia.iparent.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;

import javax.inject.Inject;

/**
 * The selected centre's map on the whole screen, titled with the centre's name.
 */
public class MapViewActivity extends BaseActivity {

    /**
     * This field must be set before onCreate runs, because onCreate reads it.
     */
    @Inject
    CenterService<CenterRecord> centerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        setTitle(LanguageUtils.getCenterName(centerRecord, application.getLocale()));
        // The action bar can be absent, so the Up arrow is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ImageView imgMap = findViewById(R.id.img_map);
        Glide.with(this)
                .load(ServerImageHelper.getCenterMapURL(centerRecord))
                .placeholder(R.drawable.image_placeholder)
                .into(imgMap);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the screen below, and returning true marks the Up event as handled.
        finish();
        return true;
    }
}
