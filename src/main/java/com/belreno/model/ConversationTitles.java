/*
 * Builds display text for a Conversation, putting the alias or the raw name first according to the
 * GeneralSettings singleton's isNamePreferred flag.
 */
package com.belreno.model;

public class ConversationTitles {
	public static String buildTitle(Conversation paramConversation) {
		// Stays null when the conversation or the settings instance is null.
		String str = null;
		if (paramConversation != null) {
			GeneralSettings localGeneralSettings = GeneralSettings
					.getInstance();
			if (localGeneralSettings != null) {
				str =localGeneralSettings.isNamePreferred() ? 
						ConversationTitles.joinNames(paramConversation.getAliasOrName(), paramConversation.getRawName()): 
						ConversationTitles.joinNames(paramConversation.getRawName(), paramConversation.getAliasOrName());
			}
		}
		return str;
	}
	public static String pickName(Conversation paramConversation) {
		return GeneralSettings.getInstance().isNamePreferred() ? 
				paramConversation.getAliasOrName():	paramConversation.getRawName();
	}
	private static String joinNames(String paramString1, String paramString2) {
		StringBuilder localObject = new StringBuilder();
		// A case-insensitive match collapses to one name, so "Bob" with "bob" gives "Bob", while
		// "Boss" with "bob" gives "Boss(bob)".
		if (paramString1.compareToIgnoreCase(paramString2) == 0) {
			localObject.append(paramString1);
		} else {
			localObject.append(paramString1);
			localObject.append("(");
			localObject.append(paramString2);
			localObject.append(")");
		}
		return localObject.toString();
	}
}
