/*
 * Reads a VAST ad response once, in the constructor, into public final fields. These hold media
 * and click-through URLs, companion data, tracking URLs, skip and progress offsets, and the InLine
 * title, advertiser and description. Each reader finds its node again through findInline,
 * findCreatives, findLinear or findCompanion, and every failure on the way passes a code from
 * net.nend.android.a0.d to a_4.a, so one broken response can pass the same code many times. Static
 * helpers fill bracketed macros in a template, strip unknown bracket tokens and turn an ad type
 * string into enum c.
 */
package net.nend.android.a0;

import android.text.TextUtils;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class a {

    /**
     * a_4 is set by its field initializer, which Java runs before this body, so the readers can
     * already pass codes to it. The readers run whatever parseDocument reports.
     */
    public a(String vastXML) {
        net.nend.android.x.b document = parseDocument(vastXML);
        b_3 = readMediaFileUrl(document);
        f = readIconClickThroughUrl(document);
        c_3 = readClickThroughUrl(document);
        d_3 = readCompanionClickThroughUrl(document);
        e_3 = readIFrameResource(document);
        g = readProgressOffset(document);
        h = readSkipOffset(document);
        i = readAdTitle(document);
        j = readAdvertiser(document);
        k = readDescription(document);
        l = readErrorUrl(document);
        m = readImpressionUrl(document);
        n = readTrackingUrl(document, e.PAUSE);
        o = readTrackingUrl(document, e.SKIP);
        p = readTrackingUrl(document, e.COMPLETE);
        q = readTrackingUrl(document, e.PROGRESS);
        s = readClickTrackingUrl(document);
        t = readCompanionClickTrackingUrl(document);
        r = readCompanionTrackingUrl(document);
        b();
    }

    /**
     * Created per instance before the constructor body runs; every error path in this class hands
     * its code to a_4.a.
     */
    public net.nend.android.a0.c a_4 = new net.nend.android.a0.c();

    /**
     * Replaces every occurrence of the token for type, then strips any other bracketed token that
     * is not a d macro. For example, type ERRORCODE with value 405 on "u?e=[ERRORCODE]&x=[FOO]"
     * gives "u?e=405&x=". An empty xml or value returns xml untouched, with unknown tokens left
     * in.
     */
    public static String a(d type, String xml, String value) {
        if (TextUtils.isEmpty(xml) || TextUtils.isEmpty(value)){
            return xml;
        } else {
            String newXml = xml.replace(macroToken(type), value);
            return a(newXml);
        }
    }

    /**
     * Passes NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS when the value is empty or null, but
     * still returns it unchanged.
     */
    private String reportIfEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            a_4.a(net.nend.android.a0.d.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        }
        return str;
    }

    /**
     * The fields hold these results: b_3 media file URL, f icon click-through, c_3 click-through,
     * d_3 companion click-through, e_3 IFrame resource, g progress and h skip offset in seconds or
     * -1, i title, j advertiser, k description, l error URL, m impression, r companion tracking,
     * n/o/p/q pause, skip, complete and progress tracking (null when absent), s click tracking, t
     * companion click tracking.
     */
    public final String b_3;
    public final String f;
    public final String c_3;
    public final String d_3;
    public final String e_3;
    public final int g;
    public final int h;
    public final String i;
    public final String j;
    public final String k;
    public final String l;
    public final String m;
    public final String r;
    public final String n;
    public final String o;
    public final String p;
    public final String q;
    public final String s;
    public final String t;

    private void b() {
    }

    private net.nend.android.x.b parseDocument(String vastXML) {
        net.nend.android.x.b document = new net.nend.android.x.b(vastXML);
        // The document is returned on every branch, so the readers still run and add their own
        // codes. Only NONE with a supported version passes no code here.
        switch (document.a()) {
            case NONE:
                if (!isSupportedVersion(document)) {
                    a_4.a(net.nend.android.a0.d.VAST_VERSION_OF_RESPONSE_NOT_SUPPORTED);
                }
                return document;
            case PARSE_CONFIGURATION_EXCEPTION:
                a_4.a(net.nend.android.a0.d.XML_PARSING_ERROR);
                return document;
            case SAX_EXCEPTION:
                a_4.a(net.nend.android.a0.d.VAST_SCHEMA_VALIDATION_ERROR);
                return document;
            default:
                a_4.a(net.nend.android.a0.d.UNDEFINED_ERROR);
                return document;
        }
    }

    /**
     * Returns an empty list rather than null on failure, so callers can loop without a check. A
     * missing InLine passes the no-ads code twice: once from findInline and once here.
     */
    private List<net.nend.android.x.c> findCreatives(net.nend.android.x.b doc) {
        net.nend.android.x.c inline = findInline(doc);
        if (inline != null) {
            List<net.nend.android.x.c> lists = inline.b("Creatives/Creative");
            if (!lists.isEmpty()) {
                return lists;
            }
        }
        a_4.a(net.nend.android.a0.d.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        return new ArrayList<>();
    }

    private net.nend.android.x.c findLinear(net.nend.android.x.b vast) {
        for (net.nend.android.x.c creative : findCreatives(vast)) {
            // Only the first creative whose sequence attribute is exactly "1" is used. If it has
            // no Linear, GENERAL_LINEAR_ERROR is passed and the break falls through to
            // GENERAL_WRAPPER_ERROR as well.
            if (!"1".equals(creative.a("sequence"))) {
                continue;
            }
            final List<net.nend.android.x.c> linear = creative.b("Linear");
            if (!linear.isEmpty()) {
                return linear.get(0);
            } else {
                a_4.a(net.nend.android.a0.d.GENERAL_LINEAR_ERROR);
                break;
            }
        }
        // Reached when no creative has sequence 1, or when the first such creative lacks Linear.
        a_4.a(net.nend.android.a0.d.GENERAL_WRAPPER_ERROR);
        return null;
    }

    private net.nend.android.x.c findCompanion(net.nend.android.x.b vast) {
        for (net.nend.android.x.c creative : findCreatives(vast)) {
            // The first creative that has CompanionAds decides the result, and within it only the
            // first CompanionAds and its first Companion count. Creatives without CompanionAds
            // pass no code of their own.
            List<net.nend.android.x.c> companionAds = creative.b("CompanionAds");
            if (companionAds.isEmpty()) {
                continue;
            }
            final List<net.nend.android.x.c> companions = companionAds.get(0).b("Companion");
            if (!companions.isEmpty()) {
                return companions.get(0);
            } else {
                a_4.a(net.nend.android.a0.d.GENERAL_COMPANIONADS_ERROR);
                break;
            }
        }
        return null;
    }

    private net.nend.android.x.c findInline(net.nend.android.x.b vast) {
        final List<net.nend.android.x.c> ads = vast.a("VAST/Ad");
        // Exactly one Ad is required. Zero or several Ads, or an Ad without InLine, pass only the
        // no-ads code, while two or more InLine elements pass WRAPPER_LIMIT_REACHED before it.
        if (ads.size() == 1) {
            final List<net.nend.android.x.c> inline = ads.get(0).b("InLine");
            if (!inline.isEmpty()) {
                if (inline.size() == 1) {
                    return inline.get(0);
                } else {
                    a_4.a(net.nend.android.a0.d.WRAPPER_LIMIT_REACHED);
                }
            }
        }
        a_4.a(net.nend.android.a0.d.NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS);
        return null;
    }

    private String readMediaFileUrl(net.nend.android.x.b vast) {
        String url = "";
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            List<net.nend.android.x.c> mediaFiles = linear.b("MediaFiles/MediaFile");
            if (!mediaFiles.isEmpty()) {
                // Only the first MediaFile is taken. A Linear with no MediaFile passes
                // FILE_NOT_FOUND and then CANNOT_FIND_MEDIAFILE; a missing Linear passes only the
                // latter from here.
                url = mediaFiles.get(0).a();
            } else {
                a_4.a(net.nend.android.a0.d.FILE_NOT_FOUND);
            }
        }
        if (TextUtils.isEmpty(url)) {
            a_4.a(net.nend.android.a0.d.CANNOT_FIND_MEDIAFILE);
        }
        return url;
    }

    private String readClickThroughUrl(net.nend.android.x.b vast) {
        String url = "";
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            url = linear.c("VideoClicks/ClickThrough");
        }
        return reportIfEmpty(url);
    }

    private String readClickTrackingUrl(net.nend.android.x.b vast) {
        String trackingUrl = "";
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            trackingUrl = linear.c("VideoClicks/ClickTracking");
        }
        // Unlike the click-through, an empty value here passes no code.
        return trackingUrl;
    }

    private String readCompanionClickTrackingUrl(net.nend.android.x.b vast) {
        String companionClickTracking = "";
        net.nend.android.x.c companion = findCompanion(vast);
        if (companion != null) {
            companionClickTracking = companion.c("CompanionClickTracking");
        }
        return companionClickTracking;
    }

    private String readCompanionClickThroughUrl(net.nend.android.x.b vast) {
        String url = "";
        net.nend.android.x.c companion = findCompanion(vast);
        if (companion != null) {
            url = companion.c("CompanionClickThrough");
        }
        return url;
    }

    private String readIFrameResource(net.nend.android.x.b vast) {
        String resource = "";
        net.nend.android.x.c companion = findCompanion(vast);
        if (companion != null) {
            resource = companion.c("IFrameResource");
        }
        return resource;
    }

    private int readProgressOffset(net.nend.android.x.b vast) {
        int offset = -1;
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            List<net.nend.android.x.c> trackingEvents = linear.b("TrackingEvents/Tracking");
            for (net.nend.android.x.c trackingEvent : trackingEvents) {
                // Only the first progress event counts. Its offset must be hh:mm:ss; a percentage
                // gives -1.
                if ("progress".equals(trackingEvent.a("event"))) {
                    String stringOffset = trackingEvent.a("offset");
                    offset = b(stringOffset);
                    break;
                }
            }
        }
        return offset;
    }

    private int readSkipOffset(net.nend.android.x.b vast) {
        int offset = -1;
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            // Whatever linear.a returns for skipOffset goes through b, so an empty or non-time
            // value gives -1 and "00:00:05" gives 5.
            String stringOffset = linear.a("skipOffset");
            offset = b(stringOffset);
        }
        return offset;
    }

    private String readAdTitle(net.nend.android.x.b vast) {
        String title = "";
        net.nend.android.x.c inline = findInline(vast);
        if (inline != null) {
            final List<net.nend.android.x.c> lists = inline.b("AdTitle");
            if (!lists.isEmpty()) {
                title = lists.get(0).a();
            }
        }
        // Null and empty both become "", so i, j and k are never null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        return title;
    }

    private String readAdvertiser(net.nend.android.x.b vast) {
        String advertiser = "";
        net.nend.android.x.c inline = findInline(vast);
        if (inline != null) {
            final List<net.nend.android.x.c> lists = inline.b("Advertiser");
            if (!lists.isEmpty()) {
                advertiser = lists.get(0).a();
            }
        }
        if (TextUtils.isEmpty(advertiser)) {
            advertiser = "";
        }
        return advertiser;
    }

    private String readDescription(net.nend.android.x.b vast) {
        String description = "";
        net.nend.android.x.c inline = findInline(vast);
        if (inline != null) {
            final List<net.nend.android.x.c> lists = inline.b("Description");
            if (!lists.isEmpty()) {
                description = lists.get(0).a();
            }
        }
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        return description;
    }

    private String readErrorUrl(net.nend.android.x.b vast) {
        String errorUrl = "";
        net.nend.android.x.c inline = findInline(vast);
        if (inline != null) {
            List<net.nend.android.x.c> errors = inline.b("Error");
            if (!errors.isEmpty()) {
                errorUrl = errors.get(0).a();
            }
        }
        return errorUrl;
    }

    private String readImpressionUrl(net.nend.android.x.b vast) {
        String impressionUrl = "";
        net.nend.android.x.c inline = findInline(vast);
        if (inline != null) {
            List<net.nend.android.x.c> impressions = inline.b("Impression");
            if (!impressions.isEmpty()) {
                impressionUrl = impressions.get(0).a();
            }
        }
        return impressionUrl;
    }

    private String readIconClickThroughUrl(net.nend.android.x.b vast) {
        String url = "";
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            final List<net.nend.android.x.c> lists = linear.b("Icons/Icon");
            if (!lists.isEmpty()) {
                // Only the first Icon's click-through is read; an empty result passes the no-ads
                // code through reportIfEmpty.
                url = lists.get(0).c("IconClicks/IconClickThrough");
            }
        }
        return reportIfEmpty(url);
    }

    private String readCompanionTrackingUrl(net.nend.android.x.b vast) {
        String trackingUrl = "";
        net.nend.android.x.c companionAd = findCompanion(vast);
        if (companionAd != null) {
            List<net.nend.android.x.c> trackingEvents = companionAd.b("TrackingEvents/Tracking");
            if (!trackingEvents.isEmpty()) {
                trackingUrl = trackingEvents.get(0).a();
            }
        }
        return trackingUrl;
    }


    private String readTrackingUrl(net.nend.android.x.b vast, e event) {
        // Starts as null, not "", so n, o, p and q stay null when the Linear or the event is
        // missing.
        String trackingUrl = null;
        net.nend.android.x.c linear = findLinear(vast);
        if (linear != null) {
            List<net.nend.android.x.c> trackingEvents = linear.b("TrackingEvents/Tracking");
            for (net.nend.android.x.c trackingEvent : trackingEvents) {
                // Enum names are lowercased with Locale.ROOT, so PAUSE becomes "pause", and are
                // compared case-sensitively with the event attribute. The first matching Tracking
                // wins.
                if (event.toString().toLowerCase(Locale.ROOT).equals(trackingEvent.a("event"))) {
                    trackingUrl = trackingEvent.a();
                    break;
                }
            }
        }
        return trackingUrl;
    }

    /**
     * Accepts only exact enum c names listed in u, such as "VAST". "vast" or any other string
     * makes valueOf throw, and that is rethrown as a JSONException with the same message as the
     * list check. A null string throws NullPointerException from valueOf, which is not caught.
     */
    public static c d(String string) throws JSONException {
        c adType;
        try {
            adType = c.valueOf(string);
            if (!u.contains(adType)) {
                throw new JSONException("Unknown adType " + string + ".");
            }
        } catch (IllegalArgumentException e) {
            throw new JSONException("Unknown adType " + string + ".");
        }
        return adType;
    }

    private static String macroToken(d macro) {
        return "[" + macro.toString() + "]";
    }

    /**
     * Rebuilt on each call, giving [TIMESPENTVIEWING] and [ERRORCODE].
     */
    private static List<String> macroTokens() {
        List<String> ret = new ArrayList<>();
        for (d macro : d.values()) {
            ret.add(macroToken(macro));
        }
        return ret;
    }

    public static String a(String xml) {
        if (!TextUtils.isEmpty(xml)) {
            // The lazy pattern matches from a [ to the nearest ], so "[A][ERRORCODE]" yields two
            // matches. Each unknown token is removed everywhere by replace, while known macros
            // stay for later filling: "?a=[FOO]&b=[ERRORCODE]" becomes "?a=&b=[ERRORCODE]".
            Pattern pattern = Pattern.compile("\\[.+?]");
            Matcher matcher = pattern.matcher(xml);
            while (matcher.find()) {
                String str = matcher.group();
                if (!macroTokens().contains(str)) {
                    xml = xml.replace(str, "");
                }
            }
        }
        return xml;
    }

    // Parses an ISO local time offset (e.g. 00:00:05) into seconds; -1 when absent or in another
    // form, such as a percentage ("25%").
    static int b(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // ISO_LOCAL_TIME also takes optional seconds and fractions: "00:01" gives 60, and
                // "00:00:05.9" gives 5 because toSecondOfDay drops the fraction.
                LocalTime localTime = LocalTime.parse(value, DateTimeFormatter.ISO_LOCAL_TIME);
                return localTime.toSecondOfDay();
            } catch (DateTimeParseException e) {
            }
        }
        return -1;
    }

    // Only VAST 3.0 responses are supported.
    private boolean isSupportedVersion(net.nend.android.x.b doc) {
        // The version attribute must equal "3.0" exactly, so "3" or "4.0" fail. With no VAST
        // element, UNDEFINED_ERROR is passed here and parseDocument then adds the
        // unsupported-version code.
        List<net.nend.android.x.c> vastElement = doc.a("VAST");
        if (!vastElement.isEmpty()) {
            String version = vastElement.get(0).a("version");
            return "3.0".equals(version);
        } else {
            a_4.a(net.nend.android.a0.d.UNDEFINED_ERROR);
        }
        return false;
    }

    /**
     * Each name, wrapped in brackets, is a macro token that a(d, ...) fills and a(String) keeps.
     */
    public enum d {
        TIMESPENTVIEWING, ERRORCODE
    }

    /**
     * The ad types d accepts, built with an anonymous ArrayList subclass initializer.
     */
    static final ArrayList<c> u = new ArrayList<c>() {
        {
            add(c.VAST);
            add(c.MRAID);
        }
    };

    public enum c {
        VAST, MRAID
    }

    /**
     * Names are lowercased and matched against Tracking event attributes in readTrackingUrl.
     */
    public enum e {
        PAUSE, SKIP, COMPLETE, PROGRESS;
    }
}
