/*
 * Stand-in for the LayaAir engine's config: the key=value lines of config.ini.
 */
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class config {

    private static final config INSTANCE = new config();

    public boolean m_bCheckNetwork = true;
    private Properties properties = new Properties();

    public static config GetInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the settings with those read from the stream.
     */
    public void init(InputStream in) {
        Properties read = new Properties();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            read.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        properties = read;
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
