/*
 * Runs a four-choice quiz. initView picks a question set by the type extra, then showQuestion and
 * answer alternate for each question, and the next button advances index. The fields index, right
 * and answered carry the progress, and answered blocks further taps until showQuestion resets it.
 * Once index passes the last question, the same showQuestion call turns the page into the score
 * screen.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;
import java.util.List;

import fuzhu.hkaj.comg.R;

import jkua.qpj.tfdsm.ad.BaseActivity;
import jkua.qpj.tfdsm.entity.Question;

/** Quiz over the Question list of the type (1: getData, n: getDataN), then the score. */
public class AskActivity extends BaseActivity {

    /**
     * The letter at each option position. indexOf maps a stored correct letter back to its option
     * index, so "C" gives 2.
     */
    private static final String ANSWERS = "ABCD";
    private List<Question> questions;
    /**
     * index is the question on screen, right counts correct answers, and answered locks the
     * options after the first tap.
     */
    private int index, right;
    private boolean answered;
    private TextView tvNum, tvQuestion, tvResult, tvNext;
    private ImageView ivImg;
    private ViewGroup options;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, AskActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("动漫问答");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvNum = findViewById(R.id.tv_ask_num);
        tvQuestion = findViewById(R.id.tv_ask_question);
        tvResult = findViewById(R.id.tv_ask_result);
        tvNext = findViewById(R.id.tv_ask_next);
        ivImg = findViewById(R.id.iv_ask);
        options = findViewById(R.id.ll_ask_options);
        // The type extra is 1-based, so type 3 picks getData3. A missing extra defaults to 1, and
        // a value outside 1 to 8 makes get throw.
        questions = Arrays.asList(Question.getData(), Question.getData2(), Question.getData3(), Question.getData4(),
                Question.getData5(), Question.getData6(), Question.getData7(), Question.getData8())
                .get(getIntent().getIntExtra("type", 1) - 1);
        // Expects the options container to hold at least four children, each a TextView, matched
        // to ANSWERS by position.
        for (int i = 0; i < 4; i++) {
            final int option = i;
            options.getChildAt(i).setOnClickListener(v -> answer(option));
        }
        tvNext.setOnClickListener(v -> {
            index++;
            showQuestion();
        });
        showQuestion();
    }

    private void showQuestion() {
        answered = false;
        tvNext.setVisibility(View.GONE);
        // Past the end, the options and picture are hidden and the score is shown. For example, 8
        // right answers out of 10 questions gives 8/10.
        if (index >= questions.size()) {
            tvNum.setText("答题结束");
            tvQuestion.setText("");
            ivImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
            tvResult.setText("答对 " + right + "/" + questions.size() + " 题");
            return;
        }
        Question question = questions.get(index);
        tvNum.setText("第 " + (index + 1) + "/" + questions.size() + " 题");
        tvQuestion.setText(question.Question);
        // The placeholder also serves as the error image, so a missing or failing img still leaves
        // a picture in place.
        Glide.with(this).load(question.img).placeholder(R.mipmap.ask_placeholder)
                .error(R.mipmap.ask_placeholder).into(ivImg);
        String[] texts = {question.An1, question.An2, question.An3, question.An4};
        for (int i = 0; i < 4; i++) {
            TextView option = (TextView) options.getChildAt(i);
            option.setText(ANSWERS.charAt(i) + ". " + texts[i]);
            // Clears the highlight colours that answer left on the previous question.
            option.setBackgroundColor(Color.TRANSPARENT);
        }
        tvResult.setText("");
    }

    private void answer(int option) {
        // Ignores every tap after the first, so each question is scored once.
        if (answered) return;
        answered = true;
        Question question = questions.get(index);
        int correct = ANSWERS.indexOf(question.getAnswerTrue());
        if (option == correct) right++;
        // The picked option is painted red first, so when it is the correct one, the green paint
        // on the same view replaces it.
        options.getChildAt(option).setBackgroundColor(Color.parseColor("#F8C8CC"));
        options.getChildAt(correct).setBackgroundColor(Color.parseColor("#C8EFC8"));
        tvResult.setText(option == correct ? "回答正确" : "回答错误，正确答案是 " + question.getAnswerTrue());
        // On the last question the label becomes the score prompt. Its click still increments
        // index past the end, which showQuestion treats as finished.
        tvNext.setText(index == questions.size() - 1 ? "查看得分" : "下一题");
        tvNext.setVisibility(View.VISIBLE);
    }
}
