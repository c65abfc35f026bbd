/*
 * Stores product rows in the local product table and reads them back per center. saveProduct
 * upserts a batch by productkey inside one transaction and rolls the whole batch back on the first
 * failed insert. getProducts fetches every row whose centerkey is among the given centers. It then
 * appends one synthetic forfeited-payment product per center, with names and remarks from the
 * injected LanguageService. clear empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.system.localization.LanguageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
public class ProductRepository {

    private final static Logger LOGGER = LoggerFactory.getLogger(ProductRepository.class);

    private final SQLiteDatabase database;
    private final LanguageService languageService;

    @Inject
    public ProductRepository(SQLiteDatabase database, LanguageService languageService) {
        this.database = database;
        this.languageService = languageService;
    }

    /*
     *  Upsert
     */
    public boolean saveProduct(ProductRecord[] records) {
        boolean isSuccess = true;
        database.beginTransaction();
        for (ProductRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("centerkey", record.getCenterkey());
            values.put("category", record.getCategory());
            values.put("englishname", record.getEnglishname());
            values.put("chinesename", record.getChinesename());
            values.put("code", record.getCode());
            values.put("price", record.getPrice());
            values.put("status", record.getStatus());
            values.put("remarks", record.getRemarks());
            values.put("notification", record.getNotification());
            // The update leaves productkey out of the values. Only when no row matched is the key
            // added, so the insert creates the row under that key.
            if (database.update("product", values, "productkey=?", new String[]{record.getProductkey()}) == 0) {
                values.put("productkey", record.getProductkey());
                if (database.insert("product", null, values) == -1) {
                    isSuccess = false;
                    // Stops at the first failed insert and leaves isSuccess false. The transaction
                    // is then not marked successful, and earlier writes of this batch are rolled
                    // back.
                    break;
                }
            }
        }

        if (isSuccess) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return isSuccess;
    }


    /*
     *  Query
     */
    public <C extends AbstractCenterRecord> List<ProductRecord> getProducts(List<C> centerRecords) {
        LOGGER.debug("Time Stamp Start");

        // Joins the center keys into a comma list, e.g. centers 3 and 7 give the selection
        // centerkey in (3,7).
        String inClause = Stream.ofNullable(centerRecords)
                .map(AbstractCenterRecord::getCenterkey)
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        Cursor cursor = database.query("product", null, String.format("%s in (%s)", "centerkey", inClause), null, null, null, null);

        // With no stored rows the method returns an empty list at once, so the forfeited entries
        // below are added only when at least one product exists.
        if (!cursor.moveToFirst()) {
            LOGGER.debug("no local product");
            cursor.close();
            return new ArrayList<>();
        }

        int recordCount = cursor.getCount();

        LOGGER.debug("local stored " + recordCount + " products");

        List<ProductRecord> records = new ArrayList<>();

        // moveToFirst already placed the cursor on the first row, so each pass reads the current
        // row and then advances, exactly getCount times.
        for (int i = 0; i < recordCount; i++) {
            ProductRecord record = new ProductRecord();
            record.setCenterkey(cursor.getString(cursor.getColumnIndexOrThrow("centerkey")));
            record.setProductkey(cursor.getString(cursor.getColumnIndexOrThrow("productkey")));
            record.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
            record.setEnglishname(cursor.getString(cursor.getColumnIndexOrThrow("englishname")));
            record.setChinesename(cursor.getString(cursor.getColumnIndexOrThrow("chinesename")));
            record.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
            record.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("price")));
            record.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            record.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
            record.setNotification(cursor.getString(cursor.getColumnIndexOrThrow("notification")));

            records.add(record);
            cursor.moveToNext();
        }

        // append forfeited product model
        for (C centerRecord : centerRecords) {
            int centerKey = centerRecord.getCenterkey();
            ProductRecord forfeited = new ProductRecord();
            // Each center gets its own forfeited entry, and all of them share productkey "-1" and
            // code FPAY. The names are looked up for that center in English and Traditional
            // Chinese.
            forfeited.setProductkey("-1");
            forfeited.setCategory("Accounting");
            forfeited.setEnglishname(languageService.getTitleByLocale(centerKey, "Forfeited Payment", Locale.ENGLISH));
            forfeited.setChinesename(languageService.getTitleByLocale(centerKey, "Forfeited Payment", Locale.TRADITIONAL_CHINESE));
            forfeited.setCode("FPAY");
            forfeited.setPrice("0.1");
            forfeited.setStatus("Active");
            forfeited.setRemarks(languageService.getTitle(centerKey, "Forfeited Class Payment"));
            forfeited.setNotification("No");

            records.add(forfeited);
        }

        cursor.close();

        LOGGER.debug("Time Stamp Start");

        return records;
    }


    public void clear() {
        database.beginTransaction();

        // Commits only when the "1" where clause reports at least one deleted row; on an empty
        // table nothing is committed or changed.
        if (database.delete("product", "1", null) > 0)
            database.setTransactionSuccessful();

        database.endTransaction();
    }
}
