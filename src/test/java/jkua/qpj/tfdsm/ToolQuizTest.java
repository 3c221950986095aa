/*
 * Robolectric tests of the tool tab and the quiz screen. The tool test clicks buttons in the
 * ToolFragment's view and reads each resulting Intent from the activity's shadow, so it must set
 * main and tool before tap is used. The quiz tests build AskActivity with a type extra through
 * start, which sets ask for option and text. They pick answers by their index among
 * ll_ask_options' children. A last test checks the range of RandomUtil.randomInt.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

import fuzhu.hkaj.comg.R;
import jkua.qpj.tfdsm.activity.*;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.entity.*;
import jkua.qpj.tfdsm.fragment.ToolFragment;
import jkua.qpj.tfdsm.util.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/** The tool tab and the quiz. */
@RunWith(RobolectricTestRunner.class)
public class ToolQuizTest {
    private MainActivity main;
    private View tool;
    private AskActivity ask;

    @Test
    public void toolTabOpensItsPages() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tool).performClick();
        // tool stays null if no ToolFragment is attached, and every later tap then throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ToolFragment) tool = f.getView();
        assertEquals(HeadMakeActivity.class.getName(), tap(R.id.qib1).getComponent().getClassName());
        assertEquals(1, tap(R.id.qib2).getIntExtra("type", 0));
        Intent draw = tap(R.id.tool_img);
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertTrue(DrawIconModel.getData().stream().anyMatch(m -> m.image.equals(draw.getStringExtra("path"))));
        assertNull(tap(R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) tool.findViewById(R.id.search)).setText("猫");
        assertEquals(HeadMakeActivity.class.getName(), tap(R.id.qib_search).getComponent().getClassName());
    }

    private Intent tap(int id) {
        tool.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what its own
        // click started, or null when nothing started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void quizChecksAnswersAndGoesOn() {
        start(1);
        option(0).performClick();
        assertEquals("回答正确", text(R.id.tv_ask_result));
        ask.findViewById(R.id.tv_ask_next).performClick();
        assertEquals("第 2/40 题", text(R.id.tv_ask_num));
        option(0).performClick();
        assertEquals("回答错误，正确答案是 C", text(R.id.tv_ask_result));
    }

    @Test
    public void onlyTheFirstChoiceCountsAndTheLastShowsTheScore() {
        start(1);
        List<Question> questions = Question.getData();
        for (int i = 0; i < questions.size(); i++) {
            int right = "ABCD".indexOf(questions.get(i).getAnswerTrue());
            // Letters A to D map to options 0 to 3. On the first question a wrong option is tapped
            // first, then the right one: answer D gives index 3, so option 0 is tapped first. Only
            // the first choice counts, so the final score is 39 of 40.
            option(i == 0 ? (right + 1) % 4 : right).performClick();
            option(right).performClick();
            assertEquals(i == 39 ? "查看得分" : "下一题", text(R.id.tv_ask_next));
            ask.findViewById(R.id.tv_ask_next).performClick();
        }
        assertEquals("答题结束", text(R.id.tv_ask_num));
        assertEquals("答对 39/40 题", text(R.id.tv_ask_result));
    }

    @Test
    public void randomPickStaysBelowTheUpperBound() {
        Set<Integer> seen = new TreeSet<>();
        // randomInt includes the lower bound and excludes the upper one; the test relies on 300
        // draws hitting each of 2, 3 and 4 at least once.
        for (int i = 0; i < 300; i++) seen.add(RandomUtil.randomInt(2, 5));
        assertEquals("[2, 3, 4]", seen.toString());
    }

    private void start(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AskActivity.class).putExtra("type", type);
        ask = Robolectric.buildActivity(AskActivity.class, i).setup().get();
    }

    private View option(int i) {
        return ((ViewGroup) ask.findViewById(R.id.ll_ask_options)).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) ask.findViewById(id)).getText().toString();
    }
}
