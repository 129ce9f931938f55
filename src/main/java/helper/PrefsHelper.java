/*
 * Wraps one app-wide SharedPreferences file behind static getters and setters. getInstance opens
 * the file, whose name comes from a decoded table entry, and stores both the preferences and a
 * single shared Editor in static fields. Until that first call every getter returns a fixed
 * fallback and every setter writes nothing, so getInstance must run before any read or write
 * counts. Each setter commits synchronously, and those that return a boolean report the commit's
 * outcome.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import app.plant.identification.App;

import StringTable.StringDecoder;

public final class PrefsHelper {
    /**
     * Both keys are assigned from the last two entries resolved in the static initializer and stay
     * fixed for the life of the process.
     */
    public static final String lookupKeyA;
    public static final String lookupKeyB;

    /**
     * Set only by getInstance; the object holds no state of its own, and all data lives in the
     * static fields below.
     */
    public static PrefsHelper instance=null;

    /**
     * Null until getInstance runs, and every accessor checks it before use.
     */
    public static SharedPreferences preferences=null;
    /**
     * One Editor is shared by all setters; each put is committed at once, so edits never wait for
     * a later call.
     */
    public static SharedPreferences.Editor editor=null;

    static {
        // Resolves string table entries; the results are not kept.
        StringDecoder.decode(-78804011132626L);
        StringDecoder.decode(-78881320543954L);
        StringDecoder.decode(-78992989693650L);
        StringDecoder.decode(-79113248777938L);
        StringDecoder.decode(-79259277666002L);
        StringDecoder.decode(-79358061913810L);
        StringDecoder.decode(-79461141128914L);
        StringDecoder.decode(-79559925376722L);
        StringDecoder.decode(-79637234788050L);
        StringDecoder.decode(-79748903937746L);
        StringDecoder.decode(-79796148578002L);
        StringDecoder.decode(-79890637858514L);
        StringDecoder.decode(-79972242237138L);
        StringDecoder.decode(-80045256681170L);
        StringDecoder.decode(-80152630863570L);
        StringDecoder.decode(-80242825176786L);
        StringDecoder.decode(-80328724522706L);
        StringDecoder.decode(-80418918835922L);
        StringDecoder.decode(-80500523214546L);
        StringDecoder.decode(-80590717527762L);
        StringDecoder.decode(-80715271579346L);
        StringDecoder.decode(-80826940729042L);
        StringDecoder.decode(-80960084715218L);
        StringDecoder.decode(-81080343799506L);
        StringDecoder.decode(-81174833080018L);
        StringDecoder.decode(-81290797197010L);
        StringDecoder.decode(-81380991510226L);
        StringDecoder.decode(-81449710986962L);
        StringDecoder.decode(-81492660659922L);
        StringDecoder.decode(-81604329809618L);
        StringDecoder.decode(-81655869417170L);
        StringDecoder.decode(-81793308370642L);
        StringDecoder.decode(-81947927193298L);
        StringDecoder.decode(-82081071179474L);
        StringDecoder.decode(-82270049740498L);
        StringDecoder.decode(-82403193726674L);
        StringDecoder.decode(-82506272941778L);
        StringDecoder.decode(-82643711895250L);
        StringDecoder.decode(-82716726339282L);
        StringDecoder.decode(-82862755227346L);
        StringDecoder.decode(-82940064638674L);
        StringDecoder.decode(-83064618690258L);
        StringDecoder.decode(-83163402938066L);
        StringDecoder.decode(-83270777120466L);
        StringDecoder.decode(-83352381499090L);
        StringDecoder.decode(-83476935550674L);
        StringDecoder.decode(-83562834896594L);
        StringDecoder.decode(-83665914111698L);
        StringDecoder.decode(-83738928555730L);
        StringDecoder.decode(-83859187640018L);
        StringDecoder.decode(-83962266855122L);
        StringDecoder.decode(-84030986331858L);
        StringDecoder.decode(-84086820906706L);
        StringDecoder.decode(-84151245416146L);
        StringDecoder.decode(-84198490056402L);
        StringDecoder.decode(-84271504500434L);
        StringDecoder.decode(-84327339075282L);
        StringDecoder.decode(-84400353519314L);
        StringDecoder.decode(-84447598159570L);
        StringDecoder.decode(-84499137767122L);
        StringDecoder.decode(-84580742145746L);
        StringDecoder.decode(-84662346524370L);
        StringDecoder.decode(-84739655935698L);
        StringDecoder.decode(-84816965347026L);
        StringDecoder.decode(-84894274758354L);
        StringDecoder.decode(-85005943908050L);
        StringDecoder.decode(-85147677828818L);
        StringDecoder.decode(-85263641945810L);
        StringDecoder.decode(-85345246324434L);
        StringDecoder.decode(-85448325539538L);
        StringDecoder.decode(-85542814820050L);
        StringDecoder.decode(-85675958806226L);
        StringDecoder.decode(-85783332988626L);
        StringDecoder.decode(-85890707171026L);
        StringDecoder.decode(-85989491418834L);
        StringDecoder.decode(-86083980699346L);
        StringDecoder.decode(-86139815274194L);
        StringDecoder.decode(-86230009587410L);
        StringDecoder.decode(-86272959260370L);
        StringDecoder.decode(-86358858606290L);
        StringDecoder.decode(-86436168017618L);
        StringDecoder.decode(-86509182461650L);
        StringDecoder.decode(-86607966709458L);
        StringDecoder.decode(-86711045924562L);
        StringDecoder.decode(-86805535205074L);
        StringDecoder.decode(-86848484878034L);
        StringDecoder.decode(-86891434550994L);
        StringDecoder.decode(-86955859060434L);
        StringDecoder.decode(-87028873504466L);
        StringDecoder.decode(-87101887948498L);
        StringDecoder.decode(-87162017490642L);
        StringDecoder.decode(-87247916836562L);
        StringDecoder.decode(-87303751411410L);
        StringDecoder.decode(-87402535659218L);
        StringDecoder.decode(-87501319907026L);
        StringDecoder.decode(-87612989056722L);
        StringDecoder.decode(-87677413566162L);
        StringDecoder.decode(-87750428010194L);
        StringDecoder.decode(-87814852519634L);
        StringDecoder.decode(-87913636767442L);
        StringDecoder.decode(-87986651211474L);
        StringDecoder.decode(-88089730426578L);
        StringDecoder.decode(-88231464347346L);
        StringDecoder.decode(-88308773758674L);
        StringDecoder.decode(-88398968071890L);
        StringDecoder.decode(-88463392581330L);
        StringDecoder.decode(-88575061731026L);
        StringDecoder.decode(-88656666109650L);
        StringDecoder.decode(-88759745324754L);
        StringDecoder.decode(-88819874866898L);
        StringDecoder.decode(-88880004409042L);
        StringDecoder.decode(-88957313820370L);
        StringDecoder.decode(-89034623231698L);
        StringDecoder.decode(-89133407479506L);
        StringDecoder.decode(-89215011858130L);
        StringDecoder.decode(-89279436367570L);
        StringDecoder.decode(-89403990419154L);
        StringDecoder.decode(-89502774666962L);
        StringDecoder.decode(-89562904209106L);
        StringDecoder.decode(-89635918653138L);
        StringDecoder.decode(-89708933097170L);
        StringDecoder.decode(-89781947541202L);
        StringDecoder.decode(-89854961985234L);
        StringDecoder.decode(-89970926102226L);
        StringDecoder.decode(-90069710350034L);
        StringDecoder.decode(-90168494597842L);
        StringDecoder.decode(-90237214074578L);
        StringDecoder.decode(-90361768126162L);
        StringDecoder.decode(-90464847341266L);
        StringDecoder.decode(-90640941000402L);
        StringDecoder.decode(-90752610150098L);
        StringDecoder.decode(-90851394397906L);
        lookupKeyA = StringDecoder.decode(-90932998776530L);
        lookupKeyB = StringDecoder.decode(-91212171650770L);
    }

    public static String getString(String str, String str2) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // Before initialization this returns a decoded table string rather than the caller's
            // default str2.
            return StringDecoder.decode(-78799716165330L);
        }
        return sharedPreferences.getString(str, str2);
    }

    public static boolean putString(String str, String str2) {
        SharedPreferences.Editor editor2 = editor;
        // False when getInstance has not run yet or when the commit fails; true otherwise.
        return editor2 != null && editor2.putString(str, str2).commit();
    }
    public static boolean getBoolean(String str, boolean z) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // Returns false before initialization even when the default z is true.
            return false;
        }
        return sharedPreferences.getBoolean(str, z);
    }

    public static void putBoolean(String str, boolean z) {
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            editor2.putBoolean(str, z).commit();
        }
    }

    public static PrefsHelper getInstance() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // opening the file and replacing the shared Editor. The context comes from App.instance,
        // so that field must be set before the first call. Mode 4 is MODE_MULTI_PROCESS.
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    Context context = App.instance;
                    PrefsHelper helper = new PrefsHelper();
                    preferences = context.getSharedPreferences(StringDecoder.decode(-78722406754002L), 4);
                    editor = preferences.edit();
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public static int getInt(String str, int i) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // Returns 0 before initialization whatever i is, so getInt(key, 5) then yields 0, not
            // 5.
            return 0;
        }
        return sharedPreferences.getInt(str, i);
    }

    /**
     * Takes the value before the key, the reverse of putString's order; putInt(3, "k") stores 3
     * under "k".
     */
    public static boolean putInt(int i, String str) {
        SharedPreferences.Editor editor2 = editor;
        return editor2 != null && editor2.putInt(str, i).commit();
    }

    /**
     * Same value-then-key order as putInt, and false when the class is not initialized.
     */
    public static boolean putLong(long j, String str) {
        SharedPreferences.Editor editor2 = editor;
        return editor2 != null && editor2.putLong(str, j).commit();
    }

    public static long getLong(String str, long j) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // Returns 0 before initialization, ignoring the default j.
            return 0;
        }
        return sharedPreferences.getLong(str, j);
    }
}
