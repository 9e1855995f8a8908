package clients;

/** Source of reCAPTCHA clients (they are fetched through Recaptcha.fetchTaskClient). */
public final class RecaptchaClientFactory {}
