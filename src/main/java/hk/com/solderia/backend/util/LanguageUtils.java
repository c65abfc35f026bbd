package hk.com.solderia.backend.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.istaff.Instructor;

import java.text.Collator;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Locale tests and the locale-dependent names of records. Chinese locales take the Chinese name of
 * a record, every other locale the English one.
 */
public class LanguageUtils {

    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * Returns a context whose resources use the locale, which also becomes the default.
     */
    public static Context setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static boolean isEnglish(Locale locale) {
        return "en".equals(locale.getLanguage());
    }

    public static boolean isChinese(Locale locale) {
        return "zh".equals(locale.getLanguage());
    }

    /**
     * Chinese in the traditional script; without a script given, Chinese of Taiwan, Hong Kong or
     * Macau.
     */
    public static boolean isTraditionChinese(Locale locale) {
        return isChinese(locale) && (locale.getScript().isEmpty()
                ? Stream.of("TW", "HK", "MO").anyMatch(country -> country.equals(locale.getCountry()))
                : "Hant".equals(locale.getScript()));
    }

    public static boolean isSimplifiedChinese(Locale locale) {
        return isChinese(locale) && !isTraditionChinese(locale);
    }

    /**
     * Puts the arguments in place of %@1, %@2, ...; a bare %@ takes the next argument.
     */
    public static String getTitleWithArgs(String text, String... args) {
        String result = text;
        for (int i = 0; i < args.length; i++) {
            String placeholder = "%@" + (i + 1);
            String arg = String.valueOf(args[i]);
            result = result.contains(placeholder)
                    ? result.replace(placeholder, arg)
                    : result.replaceFirst("%@", Matcher.quoteReplacement(arg));
        }
        return result;
    }

    /**
     * Orders by the name in the locale's collation; missing names come first.
     */
    public static <T> ComparatorCompat<T> getSorter(Function<? super T, String> name, Locale locale) {
        return ComparatorCompat.comparing(name, ComparatorCompat.nullsFirst(Collator.getInstance(locale)));
    }

    /**
     * The centre's short name in the locale's language, else its full name.
     */
    public static <C extends AbstractCenterRecord> String getCenterName(C center, Locale locale) {
        String name = isChinese(locale) ? center.getCentershortname_chinese() : center.getCentershortname_english();
        return TextUtils.isEmpty(name) ? center.getCentername() : name;
    }

    public static String getSubjectName(SubjectRecord subject, Locale locale) {
        return isChinese(locale) ? subject.getSubject_chinesename() : subject.getSubject_englishname();
    }

    /**
     * The subject's name, or the given name when the subject is unknown.
     */
    public static String getSubjectName(Optional<? extends SubjectRecord> subject, Locale locale, String defaultName) {
        return subject.map(s -> getSubjectName(s, locale)).orElse(defaultName);
    }

    public static String getProductName(ProductRecord product, Locale locale) {
        return isChinese(locale) ? product.getChinesename() : product.getEnglishname();
    }

    public static String getStudentName(ParentStudentRecord student) {
        return getName(student.getFirstname(), student.getLastname());
    }

    public static String getInstructor(Instructor instructor) {
        return getName(instructor.getFirstname(), instructor.getLastname());
    }

    private static String getName(String firstname, String lastname) {
        return Stream.of(firstname, lastname)
                .filterNot(TextUtils::isEmpty)
                .collect(Collectors.joining(" "));
    }
}
