/*
 * A spoken question is fed to the bot screen, and the test expects an answer, then the end of the
 * conversation. Driver 501 is stored in SaveData and the server is started before the activity is
 * built. The recognizer's result is handed straight to onActivityResult. The activity's view model
 * must then list the user's message followed by the bot's. Finishing and pausing the activity must
 * end the conversation with a Success result.
 */
package com.tsengvn.pcs.ui.pcsbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.lifecycle.ViewModelProvider;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PCSBotActivityTest {

    /**
     * Polls up to 200 rounds. Each round sleeps 50 ms of real time for background threads and runs
     * the paused main looper 100 ms ahead. It gives up after about 10 s real and 20 s looper time,
     * then checks once more.
     */
    private static boolean await(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return until.getAsBoolean();
    }

    @Test
    public void driverAsksAndTheBotAnswers() throws Exception {
        PcsServer.start();
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.setUserID("501");
        user.setUserFullName("John Smith");
        ActivityController<PCSBotActivity> controller = Robolectric.buildActivity(PCSBotActivity.class).setup();
        PCSBotActivity bot = controller.get();
        // The activity is the owner, so this is the view model scoped to that activity.
        PCSBotViewModel vm = new ViewModelProvider(bot).get(PCSBotViewModel.class);
        // The bot's opening speech must be over before the question is asked.
        assertTrue(await(() -> Boolean.FALSE.equals(vm.isBotSpeaking().getValue())));

        ArrayList<String> spoken = new ArrayList<>();
        spoken.add("How many hours can I drive?");
        bot.onActivityResult(PCSBotActivity.SPEECH_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        assertTrue(await(() -> vm.returnMessagesListSize() == 2 && Boolean.FALSE.equals(vm.isBotSpeaking().getValue())));
        List<PCSBotViewModel.TempMessageObject> messages = vm.getPCSMessagesValue();
        assertEquals(PCSBotViewModel.MessageType.USERMESSAGE, messages.get(0).getMessageType());
        assertEquals(PCSBotViewModel.MessageType.BOTMESSAGE, messages.get(1).getMessageType());
        // Only the opening of the answer is checked.
        assertTrue(messages.get(1).getMessageText().startsWith("You have "));

        bot.finish();
        controller.pause();
        assertTrue(await(() -> vm.getEndConversationResult().getValue() instanceof com.tsengvn.pcs.refactoring.domain.repository.Result.Success));
    }
}
