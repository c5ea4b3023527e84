/*
 * Integration tests of the evaluation plan actions, run as admin, plus a check that every screen
 * needs sign-in. Plan rows remain between tests, and a year and type may hold only one plan. For
 * that reason each test uses its own year, from 3001 up.
 */
package io.v.nutz.ry;

import static io.v.nutz.TestApp.*;
import static org.junit.Assert.*;

import io.v.nutz.ry.model.Ry_rygl_plan;

import org.junit.Test;
import org.nutz.dao.Cnd;
import org.nutz.lang.util.NutMap;
import org.nutz.mapl.Mapl;

/** 各页面，评选计划 /platfotm/ry/pxjh */
public class PlanTest {
    static final String URL = "/platfotm/ry/pxjh";

    /**
     * Adds an open plan for that year and type and returns the id of the row found by both.
     */
    static String add(String year, String type) throws Exception {
        call("admin", URL + "/doAdd", "planyear=" + year, "planlx=" + type, "plankqzt=1");
        return dao.fetch(Ry_rygl_plan.class, Cnd.where("planyear", "=", year).and("planlx", "=", type)).getId();
    }

    @Test
    public void screensNeedSignIn() throws Exception {
        // Both a request with no credentials and one from a user who does not exist are answered
        // with HTTP 401.
        assertEquals(401, send(null, URL).statusCode());
        assertEquals(401, send("nobody", URL).statusCode());
        String[][] screens = {{URL, "评选计划"}, {"/platfotm/ry/gr/grsq", "个人荣誉申请"}, {"/platfotm/ry/jt/jtsq", "集体荣誉申请"},
                {"/platfotm/ry/sh/bmghsh", "部门工会审核"}, {"/platfotm/ry/sh/yjdzzsh", "院级党组织审核"},
                {"/platfotm/ry/sh/xghsh", "校工会审核"}, {"/platfotm/ry/ryyl", "荣誉一览"}};
        for (String[] screen : screens) {
            String page = send("zhang", screen[0]).body();
            // A screen passes when its page holds both the heading and a load() script function;
            // the path serves as the failure message.
            assertTrue(screen[0], page.contains("<h3>" + screen[1]) && page.contains("function load()"));
        }
    }

    @Test
    public void dataPagesThePlans() throws Exception {
        add("3001", "1");
        add("3001", "2");
        // With one row per page, page 2 holds exactly one plan whenever at least two exist.
        NutMap page = call("admin", URL + "/data", "pageNumber=2", "pageSize=1");
        assertEquals(1, ((java.util.List<?>) Mapl.cell(page, "data.list")).size());
        // The check is at least 2, not exactly 2, because plans from other tests remain.
        assertTrue((Integer) Mapl.cell(page, "data.pager.recordCount") >= 2);
    }

    @Test
    public void addRefusesASecondPlanOfTheSameYearAndType() throws Exception {
        // The first add succeeds with code 0. A second add with the same year and type is refused
        // with code 2, not the generic code 1, and writes nothing.
        assertEquals(0, call("admin", URL + "/doAdd", "planyear=3002", "planlx=1").getInt("code"));
        NutMap again = call("admin", URL + "/doAdd", "planyear=3002", "planlx=1");
        assertEquals(2, again.getInt("code"));
        assertEquals("本年度该计划已经创建！", again.getString("msg"));
        assertEquals(1, dao.count("ry_rygl_plan", Cnd.where("planyear", "=", 3002)));
    }

    @Test
    public void stateChangeSetsTheOppositeOfTheStateSent() throws Exception {
        String id = add("3003", "1");
        call("admin", URL + "/planztChange", "id=" + id, "plankqzt=true");
        assertFalse(dao.fetch(Ry_rygl_plan.class, id).isPlankqzt());
        call("admin", URL + "/planztChange", "id=" + id, "plankqzt=false");
        assertTrue(dao.fetch(Ry_rygl_plan.class, id).isPlankqzt());
    }

    @Test
    public void editKeepsTheDuplicateRuleWithItselfAside() throws Exception {
        String id = add("3004", "1");
        add("3004", "2");
        // Saving a plan with its own year and type passes the duplicate check, because the plan
        // being edited is left out of that check.
        assertEquals(0, call("admin", URL + "/doEdit", "id=" + id, "planyear=3004", "planlx=1", "planjssj=3004-09-30").getInt("code"));
        assertEquals("3004-09-30", dao.fetch(Ry_rygl_plan.class, id).getPlanjssj());
        // Moving the plan onto type 2 of 3004, which the second plan already holds, is refused
        // with code 2, and planlx stays 1.
        assertEquals(2, call("admin", URL + "/doEdit", "id=" + id, "planyear=3004", "planlx=2").getInt("code"));
        assertEquals(1, dao.fetch(Ry_rygl_plan.class, id).getPlanlx());
    }

    @Test
    public void findOneAnswersThePlan() throws Exception {
        String id = add("3005", "2");
        // planyear comes back as the string 3005.
        assertEquals("3005", Mapl.cell(call("admin", URL + "/findOne", "id=" + id), "data.planyear"));
    }

    @Test
    public void deleteRemovesThePlan() throws Exception {
        String id = add("3006", "1");
        assertEquals(0, call("admin", URL + "/doDelete", "id=" + id).getInt("code"));
        assertNull(dao.fetch(Ry_rygl_plan.class, id));
    }
}
