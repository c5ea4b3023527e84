/*
 * Integration tests of the personal and group application actions. Each test posts through TestApp
 * and checks the rows it reads back with the dao. Rows are never removed between tests, so each
 * test uses its own applicant or award name and looks its rows up by that name.
 */
package io.v.nutz.ry;

import static io.v.nutz.TestApp.*;
import static org.junit.Assert.*;

import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.model.Ry_rygl_jt;

import java.util.List;

import org.junit.Test;
import org.nutz.dao.Cnd;
import org.nutz.lang.Lang;
import org.nutz.lang.Times;

/** 个人申请 /platfotm/ry/gr/grsq，集体申请 /platfotm/ry/jt/jtsq */
public class ApplicationTest {
    /**
     * Both paths end in a slash, so an action name is appended directly.
     */
    static final String GR = "/platfotm/ry/gr/grsq/", JT = "/platfotm/ry/jt/jtsq/";

    /**
     * Adds a personal application as user and returns the stored row found by its name. li applies
     * as u3 and anyone else as u2. Names must be unique across the run, because fetch returns a
     * single match.
     */
    static Ry_rygl_gr gr(String user, String name, String unit) throws Exception {
        call(user, GR + "doAdd", "userid=" + (user.equals("li") ? "u3" : "u2"), "username=" + name, "unitid=" + unit, "jtlx=1");
        return dao.fetch(Ry_rygl_gr.class, Cnd.where("username", "=", name));
    }

    /**
     * Sends the award name first and the other fields after it, then reads the row back by that
     * award name.
     */
    static Ry_rygl_jt jt(String user, String award, String... fields) throws Exception {
        call(user, JT + "doAdd", Lang.arrayFirst("jtjx=" + award, fields));
        return dao.fetch(Ry_rygl_jt.class, Cnd.where("jtjx", "=", award));
    }

    @Test
    public void personalAddFillsStatusDateAndUnitName() throws Exception {
        Ry_rygl_gr row = gr("zhang", "甲一", "d1");
        assertEquals("0", row.getSqzt());
        assertEquals("计算机学院", row.getUnitname());
        // Times.sD gives yyyy-MM-dd, so only the date part of sqsj is compared, not the time.
        assertTrue(row.getSqsj().startsWith(Times.sD(Times.now())));
    }

    @Test
    public void personalListShowsAPlainUserOnlyTheirOwn() throws Exception {
        gr("zhang", "甲二", "d1");
        gr("li", "甲三", "d2");
        // The first four characters of yyyy-MM-dd give the current year.
        String year = "year=" + Times.sD(Times.now()).substring(0, 4);
        assertEquals(List.of("甲二"), column("username", "zhang", GR + "pageData", "jtlx=1", year, "keyword=甲二"));
        // Even with the exact keyword, zhang cannot see li's row. admin can, but year 1999 hides
        // it because the row was made this year.
        assertEquals(List.of(), column("username", "zhang", GR + "pageData", "jtlx=1", "keyword=甲三"));
        assertEquals(List.of("甲三"), column("username", "admin", GR + "pageData", "jtlx=1", "keyword=甲三"));
        assertEquals(List.of(), column("username", "admin", GR + "pageData", "jtlx=1", "year=1999", "keyword=甲三"));
    }

    @Test
    public void personalEditDeleteAndSubmit() throws Exception {
        String id = gr("zhang", "甲四", "d1").getId();
        // The edit sends only id and unitname, and the assertion below finds username still 甲四, so
        // fields left out are not cleared.
        call("zhang", GR + "doEdit", "id=" + id, "unitname=新单位");
        // tj submits the application, moving its status from 0 to 1.
        call("zhang", GR + "tj", "id=" + id);
        Ry_rygl_gr row = dao.fetch(Ry_rygl_gr.class, id);
        assertEquals("新单位|1|甲四", row.getUnitname() + "|" + row.getSqzt() + "|" + row.getUsername());
        call("zhang", GR + "doDel", "id=" + id);
        assertNull(dao.fetch(Ry_rygl_gr.class, id));
    }

    @Test
    public void personalScreenLooksUpUnitsAndTheUser() throws Exception {
        // Expects d1 then d2, without the level-3 unit d3.
        assertEquals(List.of("d1", "d2"), column("id", "zhang", GR + "getUnit"));
        // The answer has exactly these four keys of the signed-in user, in this order.
        assertEquals("{id=u2, username=zhang, mobile=13800000002, unionid=n1}", call("zhang", GR + "getUser").get("data").toString());
    }

    @Test
    public void groupAddLooksUpTheUnitOrUnionName() throws Exception {
        Ry_rygl_jt one = jt("zhang", "乙一", "jtlx=1", "jtbmdw=p1", "jtbmgh=n1");
        // Type 1 stores the undertaking unit's name (p1 is 后勤处) and leaves the union name null.
        // Type 2 does the reverse and stores the union's name.
        assertEquals("0|后勤处|null", one.getSqzt() + "|" + one.getJtbmdwname() + "|" + one.getJtbmghname());
        Ry_rygl_jt two = jt("li", "乙二", "jtlx=2", "jtbmgh=n2");
        assertEquals("0|null|学院工会", two.getSqzt() + "|" + two.getJtbmdwname() + "|" + two.getJtbmghname());
        // An add with only the award name is refused with code 1.
        assertEquals(1, call("li", JT + "doAdd", "jtjx=乙三").getInt("code"));
    }

    @Test
    public void groupListShowsAPlainUserOnlyTheirUnionsAndChecksTheSearchColumn() throws Exception {
        jt("zhang", "丁一", "jtlx=1", "jtbmdw=p2", "jtbmgh=n1");
        jt("li", "丁二", "jtlx=1", "jtbmdw=p2", "jtbmgh=n2");
        // zhang sees only 丁一, which was filed under his union n1; li's 丁二 belongs to n2.
        assertEquals(List.of("丁一"), column("jtjx", "zhang", JT + "pageData", "jtlx=1", "searchName=jtjx", "keyword=丁"));
        assertEquals(List.of("丁二"), column("jtjx", "admin", JT + "pageData", "jtlx=1", "searchName=jtjx", "keyword=丁二"));
        assertTrue(column("jtjx", "admin", JT + "pageData", "jtlx=1", "searchName=jtjx like '%' or jtjx", "keyword=丁二").contains("丁一"));
    }

    @Test
    public void groupEditDeleteAndSubmit() throws Exception {
        String id = jt("li", "丁三", "jtlx=2", "jtbmgh=n2").getId();
        call("li", JT + "doEdit", "id=" + id, "zyxjsj=事迹", "zwhcs=3");
        call("li", JT + "tj", "id=" + id);
        Ry_rygl_jt row = dao.fetch(Ry_rygl_jt.class, id);
        // Submitting this type-2 group application sets status 3, not 1 as for a personal one, and
        // keeps the union name.
        assertEquals("事迹|3|3|学院工会", row.getZyxjsj() + "|" + row.getZwhcs() + "|" + row.getSqzt() + "|" + row.getJtbmghname());
        call("li", JT + "doDel", "id=" + id);
        assertNull(dao.fetch(Ry_rygl_jt.class, id));
    }

    @Test
    public void groupScreenLooksUpEnabledUnitsAndLeaders() throws Exception {
        // Only enabled undertaking units are listed. p2 comes before p1, matching the order of
        // their codes 01 and 02, and p3 is missing.
        assertEquals(List.of("p2", "p1"), column("id", "li", JT + "getUnit"));
        // isUnit=true looks the id up among undertaking units and false among unions. Either way
        // the answer is the leader's name and mobile: zhang leads p1 and li chairs n2, through
        // their sys_user_role rows.
        assertEquals("{username=zhang, mobile=13800000002}", call("li", JT + "unitOrUnionLeaderInfo", "unitId=p1", "isUnit=true").get("data").toString());
        assertEquals("{username=li, mobile=13800000003}", call("zhang", JT + "unitOrUnionLeaderInfo", "unitId=n2", "isUnit=false").get("data").toString());
    }
}
