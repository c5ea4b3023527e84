/*
 * Integration tests of the three review stages (department union, college party organisation,
 * school union) and of the honour roll. Applications go through the same actions as in
 * ApplicationTest, and each test checks a stage's list and the stored reviewer fields. A personal
 * application moves 1, 3, 5, 7 as the reviewers send the next status. A submitted group
 * application starts at 3 and so skips the department stage.
 */
package io.v.nutz.ry;

import static io.v.nutz.TestApp.*;
import static org.junit.Assert.*;

import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.model.Ry_rygl_jt;

import java.util.List;

import org.junit.Test;
import org.nutz.dao.Cnd;
import org.nutz.lang.Times;

/** 三级审核 /platfotm/ry/sh/*，荣誉一览 /platfotm/ry/ryyl */
public class ReviewTest {
    static final String SH = "/platfotm/ry/sh/", YL = "/platfotm/ry/ryyl/";

    /**
     * Adds a personal application as zhang and calls action on it: tj submits it, while doEdit
     * leaves it unsubmitted. Returns the application's id.
     */
    static String gr(String name, String unit, String action) throws Exception {
        String id = ApplicationTest.gr("zhang", name, unit).getId();
        call("zhang", "/platfotm/ry/gr/grsq/" + action, "id=" + id);
        return id;
    }

    /**
     * Reports whether id is on the first 100 rows that admin sees in a stage's list for that jtlx
     * kind.
     */
    static boolean listed(String stage, String id, String kind) throws Exception {
        return column("id", "admin", SH + stage + "/pageData", "jtlx=" + kind).contains(id);
    }

    @Test
    public void departmentListHoldsSubmittedApplicationsOfTheUsersUnion() throws Exception {
        gr("庚一", "d1", "tj");
        gr("庚二", "d2", "tj");
        gr("庚三", "d1", "doEdit");
        // zhang's union is n1, so of the two submitted rows he sees only the one from d1. The
        // unsubmitted 庚三 is not listed for anyone.
        assertEquals(List.of("庚一"), column("username", "zhang", SH + "bmghsh/pageData", "jtlx=1", "keyword=庚"));
        // admin sees the submitted rows from both unions.
        assertEquals(2, column("username", "admin", SH + "bmghsh/pageData", "jtlx=1", "keyword=庚").size());
    }

    @Test
    public void personalApplicationPassesTheThreeReviews() throws Exception {
        String id = gr("丙四", "d1", "tj");
        // The application is submitted but not yet passed by the department, so it is missing from
        // the party stage list.
        assertFalse(listed("yjdzzsh", id, "1"));
        // The client sends the next status itself; sqzt=3 moves the application on to the party
        // stage.
        call("zhang", SH + "bmghsh/doEdit", "id=" + id, "bmghshyj=同意", "sqzt=3");
        assertTrue(listed("yjdzzsh", id, "1") && !listed("xghsh", id, "1"));
        // bmghshyj=改 is sent so the final assertion can show that this stage keeps the
        // department's opinion.
        call("admin", SH + "yjdzzsh/doEdit", "id=" + id, "yjdzzshyj=推荐", "sqzt=5", "bmghshyj=改");
        assertTrue(listed("xghsh", id, "1"));
        call("li", SH + "xghsh/doEdit", "id=" + id, "xghshyj=批准", "sqzt=7");
        Ry_rygl_gr row = dao.fetch(Ry_rygl_gr.class, id);
        // Each reviewer field holds the acting user's name (zhang, admin, li).
        assertEquals("7|同意 zhang|推荐 admin|批准 li", row.getSqzt() + "|" + row.getBmghshyj() + " " + row.getBmghshr() + "|"
                + row.getYjdzzshyj() + " " + row.getYjdzzshr() + "|" + row.getXghshyj() + " " + row.getXghshr());
        assertTrue(row.getBmghshsj().startsWith(Times.sD(Times.now())) && row.getXghshsj() != null);
    }

    @Test
    public void groupApplicationGoesStraightToThePartyReview() throws Exception {
        call("li", "/platfotm/ry/jt/jtsq/doAdd", "jtjx=丙五", "jtlx=2", "jtbmgh=n2");
        String id = dao.fetch(Ry_rygl_jt.class, Cnd.where("jtjx", "=", "丙五")).getId();
        // Review stages list group applications under kind 4. This one is not yet submitted, so it
        // is absent.
        assertFalse(listed("yjdzzsh", id, "4"));
        call("li", "/platfotm/ry/jt/jtsq/tj", "id=" + id);
        // After submit it waits at the party stage only, and it is not listed under kind 3.
        assertTrue(listed("yjdzzsh", id, "4") && !listed("xghsh", id, "4") && !listed("yjdzzsh", id, "3"));
        call("admin", SH + "yjdzzsh/doEdit", "id=" + id, "yjdzzshyj=推荐", "sqzt=5");
        assertTrue(listed("xghsh", id, "4"));
        // No xghshyj is sent, yet xghshr is still set to the acting user.
        call("admin", SH + "xghsh/doEdit", "id=" + id, "sqzt=7");
        Ry_rygl_jt row = dao.fetch(Ry_rygl_jt.class, id);
        assertEquals("7|推荐 admin|admin", row.getSqzt() + "|" + row.getYjdzzshyj() + " " + row.getYjdzzshr() + "|" + row.getXghshr());
    }

    @Test
    public void honourRollEntersHonoursDirectly() throws Exception {
        // The honour roll stores finished honours: status is 7 from the start, and the unit name
        // is looked up as in the application actions.
        call("admin", YL + "doAddGr", "userid=u3", "username=戊一", "unitid=d2", "jtlx=1");
        Ry_rygl_gr gr = dao.fetch(Ry_rygl_gr.class, Cnd.where("username", "=", "戊一"));
        assertEquals("7|数学学院", gr.getSqzt() + "|" + gr.getUnitname());
        call("admin", YL + "doAddJt", "jtjx=戊二", "jtlx=1", "jtbmdw=p1");
        // Type 2 takes the union name from jtbmgh; n1 is 机关工会.
        call("admin", YL + "doAddJt", "jtjx=戊三", "jtlx=2", "jtbmgh=n1");
        Ry_rygl_jt jt = dao.fetch(Ry_rygl_jt.class, Cnd.where("jtjx", "=", "戊二"));
        assertEquals("7|后勤处", jt.getSqzt() + "|" + jt.getJtbmdwname());
        assertEquals("机关工会", dao.fetch(Ry_rygl_jt.class, Cnd.where("jtjx", "=", "戊三")).getJtbmghname());
    }

    @Test
    public void honourRollListsEachKindByYearAndDeletesFromEitherTable() throws Exception {
        call("admin", YL + "doAddGr", "username=己一", "jtlx=2");
        call("admin", YL + "doAddJt", "jtjx=己二", "jtlx=2", "jtbmgh=n2");
        String year = "year=" + Times.sD(Times.now()).substring(0, 4);
        // The roll lists personal rows under their own jtlx (1 or 2) and group rows under 4,
        // filtered by year.
        assertTrue(column("username", "admin", YL + "pageData", "jtlx=2", year).contains("己一"));
        assertFalse(column("username", "admin", YL + "pageData", "jtlx=1", year).contains("己一"));
        assertTrue(column("jtjx", "admin", YL + "pageData", "jtlx=4", year).contains("己二"));
        assertFalse(column("jtjx", "admin", YL + "pageData", "jtlx=4", "year=1999").contains("己二"));
        String gr = dao.fetch(Ry_rygl_gr.class, Cnd.where("username", "=", "己一")).getId();
        String jt = dao.fetch(Ry_rygl_jt.class, Cnd.where("jtjx", "=", "己二")).getId();
        // doDel accepts an id of either kind and removes the row from whichever table holds it.
        // The summed count checks both tables.
        call("admin", YL + "doDel", "id=" + gr);
        call("admin", YL + "doDel", "id=" + jt);
        assertEquals(0, dao.count(Ry_rygl_gr.class, Cnd.where("id", "=", gr)) + dao.count(Ry_rygl_jt.class, Cnd.where("id", "=", jt)));
    }
}
