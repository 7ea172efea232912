// Stand-in for the obfuscated HTTP library's request parameters class (a.a.a.f.b_2).
package a.a.a.f;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Form parameters of a request, kept in insertion order. */
public class b_2 {

  private final Map<String, String> values = new LinkedHashMap<>();

  public b_2() {
  }

  /** Adds or replaces a parameter; a null value is left out. */
  public void put(String key, String value) {
    if (key != null && value != null) {
      values.put(key, value);
    }
  }

  /** Returns the form body "k1=v1&k2=v2", each part URL-encoded in UTF-8. */
  public String encode() {
    StringBuilder body = new StringBuilder();
    for (Map.Entry<String, String> entry : values.entrySet()) {
      if (body.length() > 0) {
        body.append('&');
      }
      body.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
          .append('=')
          .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
    }
    return body.toString();
  }
}
