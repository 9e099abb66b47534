package app.todo;

import app.common.ActionInfoMessages;

import app.data.AppRepository;

import app.list.ItemValidator;

import app.core.DataSource;

public class TodoNameChecker extends
		ItemValidator {
	private int listId;

	public TodoNameChecker(int listId) {
		this.listId = listId;
	}

	@Override
	public boolean validateNew(DataSource item) {
		// Set on every call, so new items always need a name.
		nameRequired = true;
		if(item.getName().isEmpty()) {
			name = ActionInfoMessages.itemNameRequiredInfo;
			
			return false;
		}
		// A matching item already exists in this list.
		if(AppRepository.getInstance().addTodoItem(listId, item.getName())) {
			name = ActionInfoMessages.duplicateItemInfo;
			return false;
		}
		// Cleared on success so an earlier message does not linger.
		this.name = "";
		return true;
	}

	@Override
	public boolean validateEdit(DataSource item, DataSource old) {
		// An unchanged name needs no check; a changed one is checked like a new name.
		nameRequired = item.differsFrom(old);
		return nameRequired && validateNew(old);
	}
}
