/*
 * Holds the app's shared, mutable language state as static fields. This state is one boolean flag
 * per interface language, plus label lists and a heading string that the rest of the app reads.
 * SetLanguage clears every flag, sets one, and replaces the label lists with new ones for that
 * language. GetSelectedLangage, Send_Mail and ShareapplicationfromActionSheet then read the flags,
 * each taking the first true one in its own fixed order. The initial values select Italian. The
 * remaining methods start activities or send intents: a splash screen, a share sheet, or a chooser
 * for a feedback mail or for share text read from an HTML asset.
 */
package com.TorveRia;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Html;

import com.FendaVo.More.ShareAppActionSheet;
import com.SplashScreen.SplashScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class CommonStringAndFunction  {

	/**
	 * SetLanguage does not change AppLanguage or AppLanguageFlag, so they keep these values when
	 * the interface language changes.
	 */
	public static String AppLanguage = "Italian"; 
	public static int AppLanguageFlag = 2;
	
	/**
	 * SetLanguage leaves exactly one of these flags true. The readers test them in sequence, so if
	 * several were set by direct writes, the earliest in each reader's order would win.
	 */
	public static boolean flagEng = false;
	public static boolean flagGer = false;
	public static boolean flagChi = false;
	public static boolean flagIta = true;
	public static boolean flagPor = false;
	public static boolean flagFre = false;
	public static boolean flagSpa = false;
	public static boolean flagDut = false;
	
	public static int		Selected_tab = 1;
	
	/**
	 * Starts empty, and no method in this class adds to it.
	 */
	public static ArrayList<String> arrayTopFlag = new ArrayList<String>();
	/**
	 * SetLanguage replaces these lists with new ArrayList objects rather than editing them, so
	 * code holding a reference to an earlier list keeps the old labels. Positions carry meaning
	 * across languages; for example, index 5 is the settings label in every language's list.
	 */
	public static ArrayList<String> arrayBottomButton = new ArrayList<String>(Arrays.asList("Lezione",
																	"Note",
																	"Flashcards",
																	"Chi siamo",
																	"Contattaci",
																	"Impostazioni",
																	"Aiuto",
																	"Condivisione Applicazione",
																	"Di Più"));
	
	public static ArrayList<String> arrayLanguage = new ArrayList<String>(Arrays.asList("La lingua che sto imparando",
																"La mia lingua madre",
																"Dimostra testo",
																"Tradurre",
																"Nascondi testo",
																"Con interpunzione",
																"Senza interpunzione",
																"Note"));
	
	public static ArrayList<String> arrayNotes = new ArrayList<String>(Arrays.asList("Visualizza tutte le note",
									"Salva",
									"Note",
									"Invio",
									"Lezione",
									"Scarica l'audio"));
	
	public static String String_Lesson_descriptionTop = "Ecco la Situazione!";
	
	/**
	 * No number appears in more than one of these three arrays or among the numbers in the
	 * WLLISTSELECTED labels.
	 */
	public static int WLLISTLEVEL1[] = {2,13,14,24,28,31,38,39,57,58,64,66,67,71,72}; 
	public static int WLLISTLEVEL2[] = {1,4,7,9,15,16,17,18,26,27,32,36,43,44,45,48,51,54,65,59,68,69,81,82};
	public static int WLLISTLEVEL3[] = {6,8,10,11,20,21,22,23,29,30,40,41,49,52,60,61,70,74,77,79,80};
	
	public static String[] WLLISTSELECTED = {"WL 3", "WL 5", "WL 12", "WL 19", "WL 25", "WL 33", "WL 34", "WL 37", "WL 46", "WL 47", "WL 50", "WL 53","WL 55","WL 56","WL 62", "WL 73", "WL 75","WL 76", "WL 78"};
	
	public static boolean DownLoadButton = false;
	
	/**
	 * Starts the SplashScreen activity from the given context with an explicit intent.
	 */
	public static void InfoWeb (Context context)
	{
		Intent HomeIntent = new Intent(context, SplashScreen.class);
		context.startActivity(HomeIntent);
	}

	/**
	 * Maps the first true flag, checked from English through Dutch, to the same name SetLanguage
	 * accepts, so passing the result back to SetLanguage restores that choice. Returns an empty
	 * string when no flag is set.
	 */
	public String GetSelectedLangage()
		{
			 String selectLang = "";

			if (flagEng == true)
			{
				selectLang = "English";
			}
			else if (flagChi == true)
			{
				selectLang = "Chinese";
			}
			else if (flagFre == true)
			{
				selectLang = "French";
			}
			else if (flagGer == true)
			{
				selectLang = "German";
			}
			else if (flagIta == true)
			{
				selectLang = "Italian";
			}
			else if (flagPor== true)
			{
				selectLang = "Portuguese";
			}
			else if (flagSpa == true)
			{
				selectLang = "Spanish";
			}
			else if (flagDut == true)
			{
				selectLang = "Dutch";
			}
			
			return selectLang;
			
		}

	  /**
	   * Copies the whole stream into memory in 5000-byte chunks, closes both streams, and decodes
	   * the bytes with the platform default charset. An IOException during reading is swallowed,
	   * and the bytes read so far are returned with the input stream left open.
	   */
	  String ReadFile(InputStream inputStream)
	  {
		   ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		    
		     byte[] b = new byte[5000];
		    
		    try {
				int read;
				// read returns -1 at end of stream, which ends the loop; each pass appends only
				// the bytes actually read.
				while ((read = inputStream.read(b)) > 0)
				{
					byteStream.write(b, 0, read);
				}
			     
					byteStream.close();
					inputStream.close();
				
			} catch (IOException e) {
				
			}
		    
return byteStream.toString();
	  }
	
	/**
	 * The subject follows the first set flag in this order, and German and Dutch share the German
	 * subject. With no flag set, Subject stays null and concatenation gives the subject
	 * "null(Phone)".
	 */
	public void Send_Mail(Context context)
	{
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		String Subject = null;
		
		if (CommonStringAndFunction.flagChi == true)
			Subject = "Hello-Hello意大利语评论/反馈";
		else if (CommonStringAndFunction.flagEng == true)
			Subject = "Hello-Hello Italian comment/feedback";
		else if (CommonStringAndFunction.flagFre == true)
			Subject = "Commentaires Hello-Hello Italien";
		else if (CommonStringAndFunction.flagGer == true || CommonStringAndFunction.flagDut == true)
			Subject = "Hello-Hello Italienisch Kommentar/Feedback";
		else if (CommonStringAndFunction.flagIta == true)
			Subject = "Hello-Hello Italian commento/feedback";
		else if (CommonStringAndFunction.flagPor == true)
			Subject = "Hello-Hello Italiano comentário/feedback";
		else if (CommonStringAndFunction.flagSpa == true)
			Subject = "Hello-Hello Italiano comentarios/observaciones";
		
		// EXTRA_EMAIL takes a String array of recipient addresses.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"android@feedback.example",""}); 
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, (Subject + "(Phone)"));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Send from my Android");
		emailIntent.setType("text/html");
		// createChooser always shows an app picker titled "Send mail..." instead of using a
		// default handler.
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}
	
/**
 * Switches every language-dependent static field to one language. Matching is exact and
 * case-sensitive against the names GetSelectedLangage returns. Any other string, English included,
 * takes the English branch. A null argument throws NullPointerException after all flags are
 * cleared but before any list is replaced.
 */
public void SetLanguage (String selectedLangage)
{
	
	// Clearing all flags first guarantees exactly one is true on return, which the first-match
	// readers rely on.
	flagEng = false;
	flagGer = false;
	flagChi = false;
	flagIta = false; 
	flagPor = false;
	flagFre = false;
	flagSpa = false;
	flagDut = false;
	
	if (selectedLangage.equals("Chinese"))
	{
		
		flagChi = true;
		// The qualified and unqualified names refer to the same static field.
		CommonStringAndFunction.arrayBottomButton = new ArrayList<String>(Arrays.asList("课程",
							"笔记","识字卡","关于我们","联系我们","设置","帮助","分享此应用程序","More"));
		arrayLanguage = new ArrayList<String>(Arrays.asList("我正在学习的语言","我的母语","显示课文","翻译","隐藏课文","带标点","不带标点","笔记"));

		arrayNotes = new ArrayList<String>(Arrays.asList("查看所有笔记","保存","笔记","提交","课程","音频下载"));
		String_Lesson_descriptionTop = "这儿是情景！";
		
	} else if (selectedLangage.equals("French"))
	{
		
		flagFre = true;
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Leçons",
				"Remarques",
				"Flashcards",
				"A propos de nous",
				"Contactez-nous",
				"Configurations",
				"Aide",
				"Partager applications",
				"More"));

		arrayLanguage = new ArrayList<String>(Arrays.asList("La langue que j'apprends",
				"Ma lange maternelle",
				"Montrer le texte",
				"Traduire",
				"Cacher le texte",
				"Avec ponctuation",
				"Sans ponctuation",
				"Remarques"));

		arrayNotes = new ArrayList<String>(Arrays.asList("Voir toutes les remarques",
				"Sauvegarder",
				"Remarques",
				"Présenter",
				"Leçons",
				"Télécharger Audio"));
		String_Lesson_descriptionTop = "Voici la Situation!";
			
	}
	else if (selectedLangage.equals("German"))
	{
		
		flagGer = true;
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lektionen",
				"Notizen",
				"Vokabelkarten",
				"Über uns",
				"Kontakt",
				"Einstellungen",
				"Hilfe",
				"Applikation teilen",
				"More"));
		arrayLanguage = new ArrayList<String>(Arrays.asList("Sprache, die ich lerne",
												"Meine Muttersprache","Zeige Text","Übersetzen","Text nicht zeigen","Mit Zeichensetzung","Ohne Zeichensetzung","Notizen"));
		String_Lesson_descriptionTop = "Das ist die Situation!";
		arrayNotes = new ArrayList<String>(Arrays.asList("Alle Notizen ansehen","Speichern","Notizen","Senden","Lektion","Hörtext herunterladen"));

		
	} else if (selectedLangage.equals("Italian"))
	{
		flagIta = true;
		
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lezione",
				"Note",
				"Flashcards",
				"Chi siamo",
				"Contattaci",
				"Impostazioni",
				"Aiuto",
				"Condivisione Applicazione",
				"More"));
		
		arrayLanguage = new ArrayList<String>(Arrays.asList("La lingua che sto imparando",
				"La mia lingua madre",
				"Dimostra testo",
				"Tradurre",
				"Nascondi testo",
				"Con interpunzione",
				"Senza interpunzione",
				"Note"));
		
		arrayNotes = new ArrayList<String>(Arrays.asList("Visualizza tutte le note",
						"Salva",
						"Note",
						"Invio",
						"Lezione",
						"Scarica l'audio"));
		
		String_Lesson_descriptionTop = "Ecco la Situazione!";
		
	} 
	else if (selectedLangage.equals("Portuguese"))
	{
		flagPor = true;
		
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lições", 
				"Notas", 
				"Flashcards", 
				"Sobre Nós", 
				"Contate-nos", 
				"Configurações", 
				"Ajuda", 
				"Compartilhar App", 
				"More"));

		arrayLanguage = new ArrayList<String>(Arrays.asList("Idioma que estou aprendendo", 
				"Minha língua nativa  ", 
				"Mostrar texto", 
				"Traduzir", 
				"Esconder texto", 
				"Com Pontuação", 
				"\tSem Pontuação", 
				"Notas"));

		arrayNotes = new ArrayList<String>(Arrays.asList("Ver todas as nota", 
				"Salvar", 
				"Notas", 
				"Enviar", 
				"Lições", 
				"Baixar Audio"));
		String_Lesson_descriptionTop = "A Situação!";
	}
	else if (selectedLangage.equals("Spanish"))
	{
		
		flagSpa = true;
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lecciones",
				"Notas",
				"Tarjetas de vocabulario",
				"Acerca de nosotros",
				"Contáctenos",
				"Configuración",
				"Ayuda",
				"Compartir aplicación",
				"More"));
		
		arrayLanguage = new ArrayList<String>(Arrays.asList("El idioma que estoy aprendiendo",
				"Mi lengua nativa",
				"el texto",
				"Traducir",
				"Ocultar texto",
				"Con puntuación",
				"Sin puntuación",
				"Notas"));
		
		String_Lesson_descriptionTop = "¡Ésta es la Situación!";
		

		arrayNotes = new ArrayList<String>(Arrays.asList("Ver todas las notas",
				"Guardar",
				"Notas", 
				"Presentación",
				"Lecciones",
				"Bajar Audio"));
	}
	else if (selectedLangage.equals("Dutch"))
	{
		flagDut = true;
		
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lessen",
				"Aantekeningen", 
				"Geheugenkaartjes",
				"Over ons",
				"Neem contact met ons op",
				"Instellingen",
				"Help",
				"Share App",
				"Meer"));
		
		arrayLanguage = new ArrayList<String>(Arrays.asList("LTaal die ik aan het leren ben",
				"Mijn moedertaal",
				"Laat tekst zien",
				"Vertalen", 
				"Verberg tekst",
				"Met interpunctie",
				"Zonder interpunctie",
				"Aantekeningen"));
		
		// The Dutch notes list has a seventh label; its first six line up by index with the other
		// languages' lists.
		arrayNotes  = new ArrayList<String>(Arrays.asList("Zie alle aantekeningen",
				"Opslaan",
				"Aantekeningen",
				"Invoeren",
				"Lessen",
				"Download Audio",
				"Omdraaien"));
				
		String_Lesson_descriptionTop = "Here's the Situation";
		
	}
	else 
	{
		flagEng = true;
		
		arrayBottomButton = new ArrayList<String>(Arrays.asList("Lessons",
				"Notes", 
				"FlashCards",
				"About",
				"Contact Us",
				"Settings",
				"Help",
				"Share Application",
				"More"));
		
		arrayLanguage = new ArrayList<String>(Arrays.asList("Language I am Learning",
				"My Native Language",
				"Show Text",
				"Translate", 
				"Hide Text",
				"With Punctuation",
				"Without Punctuation",
				"Notes"));
		
		arrayNotes  = new ArrayList<String>(Arrays.asList("View all Notes",
				"Save",
				"Notes",
				"Submit",
				"Lesson",
				"Download Audio"));
				
		String_Lesson_descriptionTop = "Here's the Situation";
				
	}
	
}

/**
 * Opens the ShareAppActionSheet activity with an explicit intent.
 */
public void Shareapplication(Context context)
{
	Intent shareIntent = new Intent(context, ShareAppActionSheet.class);
	context.startActivity(shareIntent);
}
/**
 * Picks the HTML asset and subject from the first set flag, in the same order as
 * GetSelectedLangage. If opening fails or no flag is set, Subject stays empty and textStream stays
 * null, so ReadFile throws.
 */
public void ShareapplicationfromActionSheet(Context context)
{
	String Subject = "";
	
	InputStream textStream = null;
	
	// Asset names below are paths relative to the APK assets root.
	AssetManager assetManager = context.getAssets();
	
	try {
		if (flagEng == true)
		{
			textStream = assetManager.open("Eapp.html");
			Subject = "Super Cool Android App!";
		}
		else if (flagChi == true)
		{
			textStream = assetManager.open("Capp.html");
			Subject = "超酷的Android应用程序";
		}
		else if (flagFre == true)
		{
			textStream = assetManager.open("Fapp.html");
			Subject = "Application Android super cool!";
		}
		else if (flagGer == true)
		{
			textStream = assetManager.open("Gapp.html");
			Subject = "Super coole Android Applikation!";
		}
		else if (flagIta == true)
		{
			textStream = assetManager.open("Iapp.html");
			Subject = "Una Meravigliosa Applicazione Android!";
		}
		else if (flagPor== true)
		{
			textStream = assetManager.open("Papp.html");
			Subject = "Muito Legal Android App!";
		}
		else if (flagSpa == true)
		{
			textStream = assetManager.open("Sapp.html");
			Subject = "Súper Chévere Aplicación Android!";
		}
		else if (flagDut == true)
		{
			// Dutch reuses the English share text
			textStream = assetManager.open("Eapp.html");
			Subject = "Super Cool Android App!";
		}
	} catch (IOException e1) {
		
	}
	
	 // The whole HTML file is read into one string before the intent is built.
	 String str = ReadFile(textStream);
	
	 Intent email = new Intent(Intent.ACTION_SEND);
      email.putExtra(Intent.EXTRA_SUBJECT, Subject);
      // Html.fromHtml turns the markup into styled text, so receiving apps get formatted content
      // rather than raw tags.
      email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(str));
      email.setType("text/html");
      context.startActivity(Intent.createChooser(email, "Send mail..."));

}
	
}
