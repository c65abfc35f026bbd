/*
 * Builds image URLs on the active backend server for students, leads, instructors, centers,
 * slides, message photos and post attachments. It also picks local drawable resources for
 * placeholders and country flags. Each URL is the active server string followed directly by a
 * folder name and, for most folders, the centerdb and a file name; for example, server "S/",
 * centerdb "c1" and avatar "a.jpg" give "S/studentimages/c1/a.jpg". Where an image may be missing,
 * methods return an empty string or a resource URI, and the higher-level overloads test for the
 * empty string to choose a fallback.
 */
package hk.com.solderia.backend.communication;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.data.istaff.MessagePhotoRecord;
import hk.com.solderia.backend.message.data.MessagePhoto;
import hk.com.solderia.backend.message.data.PhotoEntry;
import hk.com.solderia.backend.photos.communication.response.PostAttachment;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.ResourceUtils;

import java.io.File;

public class ServerImageHelper {

    public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> String getStudentImageURL(
            C centerRecord,
            P studentRecord) {

        // The avatar is not checked here; String.format writes a null avatar as the text "null".
        // The overload below checks it first.
        return String.format(
                "%sstudentimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getCenterdb(),
                studentRecord.getAvatar());
    }

    public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> String getStudentImageURL(
            Context context,
            C centerRecord,
            P studentRecord,
            @DrawableRes int placeHolderRes) {

        // No avatar, or not visible...
        if (TextUtils.isEmpty(studentRecord.getAvatar()) || !studentRecord.isShowImage()) {
            // TextUtils.isEmpty is true for both null and "". When isShowImage is false, the
            // placeholder is used even if an avatar exists.
            return ActivityUtils.getUriByResId(context, placeHolderRes).toString();
        }

        return getStudentImageURL(centerRecord, studentRecord);
    }

    public static <C extends AbstractCenterRecord> String getLeadImageURL(
            C centerRecord,
            Lead lead) {

        return String.format(
                "%sleadimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getCenterdb(),
                lead.getAvatar());
    }

    public static <C extends AbstractCenterRecord> String getInstructorImageURL(
            C centerRecord,
            Instructor instructor) {

        // Instructor has no avatar...
        if (TextUtils.isEmpty(instructor.getAvatar())) {
            // The empty string is the "no image" signal that getStaffAvater tests for.
            return "";
        }

        // Instructor has an avatar...
        return String.format(
                "%sstaffimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getCenterdb(),
                instructor.getAvatar());
    }

    public static <C extends AbstractCenterRecord> String getInstructorImageURL(
            C centerRecord,
            Optional<Instructor> instructor) {

        // An empty Optional gives "", the same result as an instructor without an avatar.
        return instructor.map(i -> ServerImageHelper.getInstructorImageURL(centerRecord, i))
                .orElse("");
    }

    public static <C extends AbstractCenterRecord> String getCenterAvatarURL(
            C centerRecord) {

        // Uses the landscape launch image, so the result equals getCenterLandscapeLaunchImageURL
        // for the same record. Center images sit directly under centerimages, with no centerdb
        // folder.
        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getLaunchimage_landscape());
    }

    public static <C extends AbstractCenterRecord> String getCenterPortrait5LaunchImageURL(
            C centerRecord) {

        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getLaunchimage_portrait_5());
    }

    public static <C extends AbstractCenterRecord> String getCenterPortrait4LaunchImageURL(
            C centerRecord) {

        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getLaunchimage_portrait_4());
    }

    public static <C extends AbstractCenterRecord> String getCenterLandscapeLaunchImageURL(
            C centerRecord) {

        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getLaunchimage_landscape());
    }

    public static <C extends AbstractCenterRecord> String getCenterMapURL(
            C centerRecord) {

        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getMapimage());
    }

    public static <C extends AbstractCenterRecord> String getCenterFrontImageURL(
            C centerRecord) {

        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getShopfrontimage());
    }

    public static <C extends AbstractCenterRecord> String getAppIconURL(
            String icon) {

        // The icon name is inserted as given, so it must already be a path relative to
        // centerimages.
        return String.format(
                "%scenterimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                icon);
    }

    public static String getSlideRecordImageURL(
            SlideRecord slideRecord) {

        AbstractCenterRecord centerRecord = slideRecord.getCenterRecord();

        // Only the Message type changes the folder. Class, any other type and a null type all go
        // to classimages. For centerdb "c1" and file "p.jpg", Class gives "classimages/c1/p.jpg"
        // and Message gives "messageimages/c1/p.jpg". The == comparison means a null type does not
        // throw and reaches the final return.
        if (slideRecord.getType() == SlideRecord.Type.Class) {
            return getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getFileURL());
        } else if (slideRecord.getType() == SlideRecord.Type.Message) {
            return getMessagePhoto(centerRecord.getCenterdb(), slideRecord.getFileURL());
        }

        return getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getFileURL());
    }

    public static String getSlideRecordThumbnailURL(
            SlideRecord slideRecord) {

        AbstractCenterRecord centerRecord = slideRecord.getCenterRecord();

        // Same branching as getSlideRecordImageURL, but using the thumbnail file name.
        if (slideRecord.getType() == SlideRecord.Type.Class) {
            return getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getThumbnailURL());
        } else if (slideRecord.getType() == SlideRecord.Type.Message) {
            return getMessagePhoto(centerRecord.getCenterdb(), slideRecord.getThumbnailURL());
        }

        return getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getThumbnailURL());
    }

    /**
     * The caller passes a path that already includes the centerdb folder, unlike the other
     * builders, which take the center record.
     */
    public static String getClassImageURL(String imgURL) {
        return String.format(
                "%sclassimages/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                imgURL);
    }

    public static <C extends AbstractCenterRecord> String getMessagePhoto(
            C centerRecord,
            PhotoEntry photoEntry) {

        return getMessagePhoto(centerRecord.getCenterdb(), photoEntry);
    }

    public static <C extends AbstractCenterRecord> String getMessagePhoto(
            C centerRecord,
            MessagePhotoRecord messagePhotoRecord) {

        // A null record gives "" instead of a URL.
        if (messagePhotoRecord != null) {
            return getMessagePhoto(centerRecord.getCenterdb(), messagePhotoRecord.getImageName());
        } else {
            return "";
        }
    }

    public static String getMessagePhoto(
            String centerdb,
            PhotoEntry photoEntry) {

        return getMessagePhoto(centerdb, photoEntry.getImageName());
    }

    public static <C extends AbstractCenterRecord> String getMessagePhoto(
            C centerRecord,
            MessagePhoto messagePhoto) {

        return getMessagePhoto(centerRecord.getCenterdb(), messagePhoto.getFileURL());
    }

    public static <C extends AbstractCenterRecord> String getMessageThumbnail(
            C centerRecord,
            MessagePhoto messagePhoto) {

        // Only an exactly empty thumbnail name falls back to the full photo; a null thumbnail name
        // is not equal to "" and is formatted as is.
        if ("".equals(messagePhoto.getThumbnailURL())) {
            return getMessagePhoto(centerRecord, messagePhoto);
        }

        return getMessagePhoto(centerRecord.getCenterdb(), messagePhoto.getThumbnailURL());
    }

    /**
     * Every public getMessagePhoto and getMessageThumbnail overload ends here, so the
     * messageimages/centerdb/file layout is defined in this one place.
     */
    private static String getMessagePhoto(
            String centerdb,
            String fileURL) {

        return String.format(
                "%smessageimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerdb,
                fileURL);
    }

    public static @DrawableRes int getPlaceholderImage(
            ParentStudentRecord studentRecord,
            @DrawableRes int maleDrawable,
            @DrawableRes int femaleDrawable) {

        // The female drawable is chosen only when isMale is false and isFemale is true. Both flags
        // false, or both true, give the male drawable.
        if (!studentRecord.isMale() && studentRecord.isFemale())
            return femaleDrawable;

        return maleDrawable;
    }

    public static @DrawableRes int getPlaceholderImage(
            Lead lead,
            @DrawableRes int maleDrawable,
            @DrawableRes int femaleDrawable) {

        // Same rule as the student overload: anything but "not male and female" yields
        // maleDrawable.
        if (!lead.isMale() && lead.isFemale())
            return femaleDrawable;

        return maleDrawable;
    }

    public static @DrawableRes int getCountryFlagImage(
            CountryCodeRecord countryCodeRecord,
            Class<?> resourceClass) {

        return getCountryFlagImage(countryCodeRecord.getISOCode(), resourceClass);
    }

    public static @DrawableRes int getCountryFlagImage(
            String isoCode,
            Class<?> resourceClass) {

        // The resource name is "country_" followed by the lower-cased ISO code; for example, "HK"
        // becomes "country_hk". That name is looked up in the given resource class.
        return ResourceUtils.getResourceId(String.format(
                "country_%s",
                isoCode.toLowerCase()), resourceClass);
    }

    public static <C extends AbstractCenterRecord> String getStaffAvater(
            Context context,
            C centerRecord,
            Optional<Instructor> instructor) {

        // Instructor avatar available?
        String instructorImageURL = getInstructorImageURL(centerRecord, instructor);

        // Yes, return its avatar
        if (!TextUtils.isEmpty(instructorImageURL)) {
            return instructorImageURL;
        }

        // No, default staff image
        return ActivityUtils.getUriByResId(context, R.drawable.ic_default_staff).toString();
    }

    public static <C extends AbstractCenterRecord> String getDownloadableURL(
            C centerRecord,
            PostAttachment attachment) {

        // Attachments share the classimages folder with class slide images and use the same
        // centerdb/file layout.
        return String.format(
                "%sclassimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getCenterdb(),
                attachment.getFileURL());
    }

    public static <C extends AbstractCenterRecord> String getThumbnailURL(
            C centerRecord,
            PostAttachment attachment) {

        // Same layout as getDownloadableURL, but with the attachment's thumbnail file name.
        return String.format(
                "%sclassimages/%s/%s",
                BackendServerHttpCommunicationService.getActiveServer(),
                centerRecord.getCenterdb(),
                attachment.getThumbnailURL());
    }

}
