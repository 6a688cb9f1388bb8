/*
 * Produces user-agent strings for requests: an agent chosen at random from a downloaded list, with
 * its first parenthesized platform section replaced by the device's own. loadAgents fetches the
 * list asynchronously and stores it through setAgents, and until that succeeds pickRandomAgent
 * falls back to MAC_AGENT. buildUserAgent reads the system agent, picks an agent, swaps the
 * platform parts and keeps the result in currentAgent. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.FakeUserAgents;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAgentHelper {

    public static final String TAG = "UserAgentHelper";
    public static final String MAC_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_3) AppleWebKit/537.75.14 (KHTML, like Gecko) Version/7.0.3 Safari/7046A194A";
    public static final String ANDROID_AGENT = "Mozilla/5.0 (Linux; Android 9.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3956.88 Mobile Safari/600.36";
    public static final String IPHONE_AGENT = "Mozilla/5.0 (iPhone; CPU iPhone OS 12_1_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.0 Mobile/15E148 Safari/604.1";

    /**
     * The holder's INSTANCE is created when InstanceHolder is first loaded, so every call returns
     * the same object.
     */
    public static UserAgentHelper getInstance(){
        return InstanceHolder.get();
    }

    public Random random = new Random();
    public FakeUserAgents userAgents;
    /**
     * Holds the first non-empty http.agent value. An empty result is not cached, so the property
     * is read again on the next call.
     */
    public String cachedSystemAgent;
    public String currentAgent;

    public String getSystemAgent(){

        if(TextUtils.isEmpty(cachedSystemAgent)){
            try {
                cachedSystemAgent = System.getProperty("http.agent");
            }
            catch (Exception e){
                cachedSystemAgent = "Dalvik/2.1.0 (Linux; U; Android 9; MI 9 MIUI/V11.0.5.0.PCACNXM)";
            }
        }

        return cachedSystemAgent;
    }

    /**
     * Takes a random agent and replaces its "(...)" platform part with the one of the system agent.
     */
    public String buildUserAgent(){

        try {
            // Set first so that, if any later step throws, the method returns the plain system
            // agent (or IPHONE_AGENT) instead of a stale value.
            currentAgent = System.getProperty("http.agent");

            if(TextUtils.isEmpty(currentAgent)){
                currentAgent = IPHONE_AGENT;
            }

            String randomAgent = pickRandomAgent();

            int start = randomAgent.indexOf("(");
            int end = randomAgent.indexOf(")");
            // Takes the text from the first "(" through the first ")", inclusive. For example,
            // random "A/1 (p; q) B" and system "C (r) D" give "A/1 (r) B". If either string lacks
            // a "(" or has ")" before it, substring throws and the catch keeps the system agent.
            String randomOsInfo = randomAgent.substring(start, end+1);

            start = currentAgent.indexOf("(");
            end = currentAgent.indexOf(")");
            String systemOsInfo = currentAgent.substring(start, end+1);

            // replace swaps every occurrence of the random platform text, not just the first.
            currentAgent = randomAgent.replace(randomOsInfo, systemOsInfo);

        }
        catch (Exception e){
            Logger.error(TAG, e);
        }

        return currentAgent;
    }

    public String pickRandomAgent(){

        if(userAgents != null){
            int listCount = userAgents.getListCount();
            // nextInt throws IllegalArgumentException when listCount is zero or less.
            // buildUserAgent catches that, but direct callers do not.
            int idx = random.nextInt(listCount);
            List<String> list = userAgents.getList(idx);

            if(CollectionUtils.isNotEmpty(list)){
                int count = list.size();
                int jdx = random.nextInt(count);
                String userAgent = list.get(jdx);
                // A picked agent gets a WebKit token added if it lacks one, while MAC_AGENT is
                // returned as is.
                return appendWebKitVersion(userAgent);
            }
        }

        return MAC_AGENT;
    }

    private String appendWebKitVersion(String agent){

        String webkit = "AppleWebKit/";
        try {
            if(agent.contains(webkit)){
                return agent;
            }

            String comp1 = "60" + random.nextInt(9);
            String comp2 = String.valueOf(random.nextInt(9));
            String comp3 = String.valueOf(random.nextInt(9));
            // nextInt(9) gives digits 0 to 8, so digits 4, 1 and 7 produce "AppleWebKit/604.17
            // (KHTML, like Gecko)".
            webkit += comp1 + "." + comp2 + comp3 + " (KHTML, like Gecko)";

            webkit = " " + webkit;

            if(agent.contains(")")){

                StringBuilder builder = new StringBuilder(agent);

                int idx = agent.indexOf(")");
                // Inserts the token, with its leading space, right after the first ")", so "X (p)
                // Y" becomes "X (p) AppleWebKit/604.17 (KHTML, like Gecko) Y".
                builder.insert(idx+1, webkit);

                return builder.toString();
            }
        }
        catch (Exception e){
            Logger.error(TAG, e);
        }

        // Reached when the agent has no ")" or a step above threw, and the token is then appended
        // at the end.
        return StringUtils.concatPair(agent, webkit);
    }

    public void loadAgents(){

        new RequestTask().loadUserAgents(new ResponseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                Logger.error(TAG, e);
            }

            @Override
            public void onSuccess(String s) {
                // An empty or null response leaves the current list untouched.
                if(CollectionUtils.isNotEmpty(s)){

                    try {
                        JSONObject object = new JSONObject(s);
                        // A missing "browsers" key throws JSONException, which the catch logs,
                        // leaving userAgents unchanged.
                        String browsers = object.getString("browsers");
                        FakeUserAgents userAgents = GsonUtil.fromJson(browsers, FakeUserAgents.class);
                        setAgents(userAgents);
                    } catch (JSONException e) {
                        Logger.error(TAG, e);
                    }
                }
            }
        });
    }

    public void setAgents(FakeUserAgents userAgents) {
        this.userAgents = userAgents;
    }

    public static class InstanceHolder {

        public static UserAgentHelper INSTANCE = new UserAgentHelper();

        public static UserAgentHelper get() {
            return INSTANCE;
        }

    }
}
