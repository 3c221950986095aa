/*
 * Defines a quiz question record that inherits persistence from LitePal's LitePalSupport and
 * supplies fixed question sets through static factory methods. Each getData method builds a new
 * ArrayList of newly constructed objects on every call, so callers own the returned list and may
 * change it without affecting later calls. Only getData holds real content: 40 image questions,
 * each with four options and a letter answer. getData2 returns an empty list, and getData3 to
 * getData8 each return ten placeholder questions with blank text. The isJudge, isSingle and
 * isMulti checks classify a question from its option fields and its Type code.
 */
package jkua.qpj.tfdsm.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Callers read and write the fields directly, and AnswerTrue can also be reached through its
 * accessor pair. Extending LitePalSupport gives each instance LitePal's save and delete
 * operations.
 */
public class Question extends LitePalSupport  {

    /**
     * Set from the first constructor argument. In getData the values run from 1 to 40 in list
     * order, so the element at index i has ID i + 1.
     */
    public int ID;//编号

    /**
     * A numeric kind code, read only by isSingle (which tests for 2) and isMulti (which tests for
     * 3). Nothing in this class assigns it, so it stays 0 unless a caller sets the public field.
     */
    public int  Type;
    /**
     * 图片
     */

    public String img;

    /**
     * 题目
     */
    public String Question;

    /**
     * 选择1
     */
    public String An1;
    /**
     * 选择2
     */
    public String An2;
    /**
     * 选择3
     */
    public String An3;
    /**
     * 选择4
     */
    public String An4;


    /**
     * Arguments a to d are stored in An1 to An4 in that order, and answerTrue is AnswerTrue. Type
     * is not assigned here, so it keeps its default of 0 and isSingle and isMulti both return
     * false for objects built this way.
     */
    public Question(int ID,String img, String question,  String a, String b, String c, String d,  String answerTrue) {
        // Each field is assigned straight from its argument, with no null check or trimming, so
        // null options or an empty answer are kept exactly as passed.
        this.ID = ID;
        this.img = img;
        this.Question = question;

        // Arguments a to d fill An1 to An4 in order. These are the same slots that isJudge
        // inspects for the third and fourth options.
        this.An1 = a;
        this.An2 = b;
        this.An3 = c;
        this.An4 = d;
        this.AnswerTrue = answerTrue;



    }


    /**
     * Builds the fixed 40-question bank in ID order, from 1 to 40. Each entry pairs one image with
     * the shared prompt, four options and the letter of the correct one. From ID 2 onward the
     * option sets repeat in a cycle of four groups, so ID n uses group (n - 2) mod 4. For example,
     * IDs 2, 6, 10 and so on through 38 share one option set, and ID 40 gives (40 - 2) mod 4 = 2,
     * which puts it in the same group as IDs 4 and 8.
     */
    public static List<Question> getData() {
        List<Question> questionList = new ArrayList<>();

        // ID 1 is the only entry whose option set is not reused by any later entry.
        Question question = new Question(1,"https://img1.baidu.com/it/u=2256992273,2098584927&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《火影忍者》", "《海贼王》", "《死神》", "《进击的巨人》",  "A");
        questionList.add(question);

        // Reassigning question does not change entries already in the list, because each earlier
        // add stored a reference to a distinct object.
        question = new Question(2,"https://img1.baidu.com/it/u=3217273904,1923550131&fm=253&fmt=auto&app=138&f=JPEG?w=888&h=500", "这是哪部动漫的截图？","《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》",  "C");
        questionList.add(question);

        question = new Question(3,"https://img1.baidu.com/it/u=1917086645,4085419324&fm=253&fmt=auto&app=120&f=JPEG?w=810&h=500", "这是哪部动漫的截图？","《名侦探柯南》",  "《夏目友人帐》", "《千与千寻》", "《你的名字》",  "A");
        questionList.add(question);

        question = new Question(4,"https://img1.baidu.com/it/u=4029189348,1276692946&fm=253&fmt=auto&app=138&f=PNG?w=755&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "B");
        questionList.add(question);

        question = new Question(5,"https://img1.baidu.com/it/u=1833451944,2740771342&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(6,"https://img0.baidu.com/it/u=265999290,180083808&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "A");
        questionList.add(question);

        question = new Question(7,"https://img2.baidu.com/it/u=1225260105,1624227150&fm=253&fmt=auto&app=120&f=JPEG?w=1423&h=800", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "B");
        questionList.add(question);

        question = new Question(8,"https://img0.baidu.com/it/u=3191214751,2598545824&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "C");
        questionList.add(question);

        question = new Question(9,"https://img2.baidu.com/it/u=730552168,3256636634&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "D");
        questionList.add(question);

        question = new Question(10,"https://img0.baidu.com/it/u=3289855024,3047918667&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "B");
        questionList.add(question);

        question = new Question(11,"https://img0.baidu.com/it/u=3523114838,1551642610&fm=253&fmt=auto&app=120&f=JPEG?w=1132&h=800", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "C");
        questionList.add(question);

        question = new Question(12,"https://img2.baidu.com/it/u=2926961613,3605420729&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "A");
        questionList.add(question);

        question = new Question(13,"https://img0.baidu.com/it/u=3258428866,760703917&fm=253&fmt=auto&app=120&f=JPEG?w=832&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "B");
        questionList.add(question);

        question = new Question(14,"https://img2.baidu.com/it/u=1567805411,88540484&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "C");
        questionList.add(question);

        question = new Question(15,"https://img2.baidu.com/it/u=4066643910,3040414213&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(16,"https://img2.baidu.com/it/u=330128140,2756313930&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "C");
        questionList.add(question);


        question = new Question(17,"https://img2.baidu.com/it/u=953676919,134099602&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(18,"https://img0.baidu.com/it/u=3351578279,1174236541&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "B");
        questionList.add(question);

        question = new Question(19,"https://img2.baidu.com/it/u=1799821268,3636188785&fm=253&fmt=auto?w=1422&h=800", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "A");
        questionList.add(question);

        question = new Question(20,"https://img1.baidu.com/it/u=1154322421,3620976956&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "D");
        questionList.add(question);

        question = new Question(21,"https://img2.baidu.com/it/u=3186134994,1682866843&fm=253&fmt=auto&app=120&f=JPEG?w=1423&h=800", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "B");
        questionList.add(question);

        question = new Question(22,"https://img1.baidu.com/it/u=139852383,945770717&fm=253&fmt=auto&app=120&f=JPEG?w=1423&h=800", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "D");
        questionList.add(question);

        question = new Question(23,"https://img0.baidu.com/it/u=3638281223,4284393161&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(24,"https://img0.baidu.com/it/u=1677034798,4014376399&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "D");
        questionList.add(question);

        question = new Question(25,"https://img1.baidu.com/it/u=3164048824,2663052904&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(26,"https://img1.baidu.com/it/u=4024700284,3645540292&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "A");
        questionList.add(question);

        question = new Question(27,"https://img2.baidu.com/it/u=3006284278,1953467216&fm=253&fmt=auto?w=1422&h=800", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(28,"https://img0.baidu.com/it/u=1679003272,745769709&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "D");
        questionList.add(question);

        question = new Question(29,"https://img2.baidu.com/it/u=749327163,2711699709&fm=253&fmt=auto&app=120&f=JPEG?w=1282&h=800", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(30,"https://img2.baidu.com/it/u=433015777,3385600346&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "A");
        questionList.add(question);

        question = new Question(31,"https://img0.baidu.com/it/u=1970804236,3924580203&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(32,"https://img1.baidu.com/it/u=2903426400,1265358743&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "A");
        questionList.add(question);

        question = new Question(33,"https://img0.baidu.com/it/u=3176297926,3800725946&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(34,"https://img1.baidu.com/it/u=298362117,4007417788&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "A");
        questionList.add(question);

        question = new Question(35,"https://img2.baidu.com/it/u=1152030652,1156549111&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(36,"https://img1.baidu.com/it/u=1254490139,3984461494&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "A");
        questionList.add(question);

        question = new Question(37,"https://img1.baidu.com/it/u=419332400,1143547833&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=308", "这是哪部动漫的截图？", "《银魂》", "《全职猎人》", "《钢之炼金术师》", "《家庭教师》", "C");
        questionList.add(question);

        question = new Question(38,"https://img0.baidu.com/it/u=418789575,1978433431&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", "这是哪部动漫的截图？", "《鬼灭之刃》", "《我的英雄学院》", "《一拳超人》", "《龙珠》", "A");
        questionList.add(question);

        question = new Question(39,"https://img0.baidu.com/it/u=1531969559,4001358643&fm=253&fmt=auto&app=138&f=JPEG?w=1280&h=800", "这是哪部动漫的截图？", "《名侦探柯南》", "《夏目友人帐》", "《千与千寻》", "《你的名字》", "D");
        questionList.add(question);

        question = new Question(40,"https://img1.baidu.com/it/u=951624106,4176523408&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500", "这是哪部动漫的截图？", "《刀剑神域》", "《魔法禁书目录》", "《东京食尸鬼》", "《进击的巨人》", "A");
        questionList.add(question);


        // The list keeps insertion order, so position and ID stay aligned only while entries are
        // added in ascending ID order with no gaps.
        return questionList;
    }

    /**
     * Returns a new, empty, modifiable list. Iterating it yields no questions, and index access
     * such as get(0) throws IndexOutOfBoundsException.
     */
    public static List<Question> getData2() {
        List<Question> questionList =new ArrayList<>();
        return questionList;

    }

    /**
     * Produces ten placeholder questions with IDs 21 to 30. Both loop bounds are inclusive, so the
     * loop runs 30 - 21 + 1 = 10 times. The image, prompt and all four options are blank, and
     * every answer is A.
     */
    public static List<Question> getData3() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 21; i <= 30; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Follows the same placeholder pattern as getData3, shifted to IDs 31 to 40. These IDs match
     * the last ten of getData, but these are separate objects with no content.
     */
    public static List<Question> getData4() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 31; i <= 40; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Builds ten placeholders with IDs 41 to 50, continuing the run of consecutive ten-ID blocks
     * that getData3 starts.
     */
    public static List<Question> getData5() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 41; i <= 50; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Builds ten placeholders with IDs 51 to 60, the last block in that consecutive run.
     */
    public static List<Question> getData6() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 51; i <= 60; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Restarts the placeholder IDs at 1, giving ten blank questions numbered 1 to 10.
     */
    public static List<Question> getData7() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Builds exactly the same contents as getData7, but as a separate list of separate objects, so
     * changing one result leaves the other untouched.
     */
    public static List<Question> getData8() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Question question = new Question(i, "", "", "", "", "", "", "A");
            questionList.add(question);
        }
        return questionList;
    }

    /**
     * Because AnswerTrue is also public, reads through this getter and direct field reads always
     * see the same value.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    /**
     * Overwrites the stored answer without validation, so any string, including null, is accepted.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    /**
     * Declared after the methods that use it, which Java allows for fields. In all the built-in
     * data it holds a single letter from A to D.
     */
    public String AnswerTrue;// 表示正确答案

    /**
     * Treats a question as two-choice when both the third and fourth options are missing.
     * TextUtils.isEmpty counts null and zero-length strings alike, but a string of spaces counts
     * as present. Every getData entry has four non-empty options, so this returns false for all of
     * them.
     */
    public boolean isJudge() {
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * Tests Type alone against 2 and ignores the option fields, so it can be true at the same time
     * as isJudge.
     */
    public boolean isSingle(){
        return 2== Type;
    }

    /**
     * Tests Type alone against 3, so isSingle and isMulti are never both true for one object. Any
     * Type other than 2 or 3 makes both false.
     */
    public boolean isMulti(){
        return 3== Type;
    }

}
