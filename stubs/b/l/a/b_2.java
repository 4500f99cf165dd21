/* Stand-in for the result callback of the runtime-permission library the app was built with; the
 * library's real name is unknown, so its short name stays. a() when every asked permission is
 * granted, a(List) with the refused ones otherwise. PermissionFragment beside it does the asking. */
package b.l.a;

import java.util.List;

public interface b_2 {

    void a(List<String> refused);

    void a();
}
