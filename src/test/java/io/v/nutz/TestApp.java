/*
 * Gives the test classes one running server. start boots it and seeds fixed rows the first time;
 * send and call post URL-encoded forms and parse the JSON answer; column pulls one field from
 * every listed row. The static dao is both the started marker and the tests' handle for checking
 * what the server wrote. Tables are emptied and seeded only once per JVM, so rows made by one test
 * are still there in later tests.
 */
package io.v.nutz;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.nutz.boot.NbApp;
import org.nutz.dao.Dao;
import org.nutz.dao.Sqls;
import org.nutz.json.Json;
import org.nutz.lang.Lang;
import org.nutz.lang.util.NutMap;
import org.nutz.mapl.Mapl;

/**
 * 测试共用：在库 ry_test 上启动一次本程序，并以 HTTP Basic 登录调用其地址。
 * 用户：admin（sysadmin），zhang（工会 n1，承办单位 p1 负责人），li（工会 n2 主席）；密码同用户名。
 */
public class TestApp {
    /**
     * Stays null until startup has fetched it; once set, later start calls return at once.
     */
    public static Dao dao;

    /**
     * Synchronized so that test classes starting together boot only one app.
     */
    public static synchronized void start() {
        if (dao != null) {
            return;
        }
        NbApp app = new NbApp(MainLauncher.class).setArgs(new String[]{"--server.port=18080", "--jdbc.url=jdbc:mariadb://127.0.0.1:3306/ry_test"});
        app.execute();
        // This is the app's own Dao, so tests read the same database the server writes to.
        dao = app.getAppContext().getIoc().get(Dao.class);
        // Each table is emptied before seeding, so a rerun on the same database starts from the
        // same rows.
        for (String table : "ry_rygl_plan ry_rygl_gr ry_rygl_jt sys_unit sys_union proposal_undertake sys_user sys_user_role".split(" ")) {
            dao.clear(table);
        }
        // Each password is stored as SHA2 of the user's own name, and send signs in with the name
        // as the password.
        for (String sql : new String[]{
                "INSERT INTO sys_union VALUES ('n1','机关工会'),('n2','学院工会')",
                "INSERT INTO sys_unit VALUES ('d1','计算机学院',2,'n1'),('d2','数学学院',2,'n2'),('d3','教研室',3,'n1')",
                "INSERT INTO proposal_undertake VALUES ('p1','后勤处','02',1),('p2','保卫处','01',1),('p3','旧处','00',0)",
                "INSERT INTO sys_user VALUES ('u1','admin',SHA2('admin',256),'13800000001','n1'),"
                        + "('u2','zhang',SHA2('zhang',256),'13800000002','n1'),('u3','li',SHA2('li',256),'13800000003','n2')",
                "INSERT INTO sys_user_role VALUES ('u1','sysadmin',NULL,NULL),('u2','2b17b5d68c754914b4637dddb66ea4ed','p1',NULL),"
                        + "('u3','5d342e614e9a48288d50154bcdcc75d3',NULL,'n2')"}) {
            dao.execute(Sqls.create(sql));
        }
    }

    /** 以 user（密码同名）请求 path，参数为 "名=值" */
    public static HttpResponse<String> send(String user, String path, String... params) throws Exception {
        start();
        StringBuilder body = new StringBuilder();
        for (String param : params) {
            int eq = param.indexOf('=');
            // Only the text after the first = is URL-encoded, and the name is copied unchanged, so
            // "a=x y" becomes a=x+y. A parameter with no = gives eq of -1, so the whole string is
            // encoded as a value with no name.
            body.append(body.length() > 0 ? "&" : "").append(param, 0, eq + 1).append(URLEncoder.encode(param.substring(eq + 1), StandardCharsets.UTF_8));
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:18080" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (user != null) {
            // Basic credentials are user:user in Base64. A null user sends no header, which lets
            // tests check the 401 answer.
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes(StandardCharsets.UTF_8)));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** 调用一个答 JSON 的动作 */
    public static NutMap call(String user, String path, String... params) throws Exception {
        return Json.fromJson(NutMap.class, send(user, path, params).body());
    }

    /** 答列表（或其第 1 页，每页 100 条）的动作，各行中 key 的值 */
    public static List<Object> column(String key, String user, String path, String... params) throws Exception {
        List<Object> values = new ArrayList<>();
        // Lang.arrayFirst puts pageNumber=1 and then pageSize=100 ahead of the caller's
        // parameters; any paging value in params is sent again after them.
        Object data = call(user, path, Lang.arrayFirst("pageNumber=1", Lang.arrayFirst("pageSize=100", params))).get("data");
        // data is either the row list itself or a page object whose list field holds the rows, and
        // each row is read as a map.
        for (Object row : (List<?>) (data instanceof List ? data : Mapl.cell(data, "list"))) {
            values.add(((Map<?, ?>) row).get(key));
        }
        return values;
    }
}
